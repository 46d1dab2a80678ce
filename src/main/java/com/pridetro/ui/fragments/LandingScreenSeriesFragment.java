/*
 * Shows a list of series in a two-column grid, with full-width banner ad rows mixed in. The caller
 * sets the public series and parent fields, and the fragment is retained, so they survive a
 * configuration change. onViewCreated turns the series into a flat list of row models and feeds
 * them through an RxJava Observable, five at a time, into the adapter. The adapter is notified
 * once the stream completes. The adapter measures the first series row's width after layout and
 * reuses that width for later rows.
 */
package com.pridetro.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridetro.R;
import com.pridetro.entities.Series;
import com.pridetro.ui.LandingScreen;
import com.pridetro.util.AnalyticsUtility;
import com.pridetro.util.LogUtil;
import com.pridetro.util.MovieUtility;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LandingScreenSeriesFragment extends Fragment {
	
	public List<Series> series = null;
	public LandingScreen parent = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dashboard_movie_tab_view, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			// A retained fragment can still hold the previous activity after recreation, so parent
			// is replaced with the current one.
			if (parent == null || parent != requireActivity())
				parent = (LandingScreen) requireActivity();
			
			// With no series assigned, the fragment asks the activity to render its dashboard
			// again, with argument 0, and builds nothing itself.
			if (series == null) {
				parent.renderDashboard(0);
				return;
			}
			
			final int size = series.size();
			final List<SeriesModel> models = new ArrayList<>();
			
			int count = 1;
			
			// count runs from 1 to size alongside i. An ad follows the 4th, 8th, 12th series and
			// so on, but only when there are more than four. For size 9 the rows are S S S S A S S
			// S S A S, 11 in all.
			for (int i = 0; i < size; i++) {
				final Series s = series.get(i);
				
				final SeriesModel model = new SeriesModel();
				model.viewType = SeriesModel.VIEW_TYPE_SERIES;
				model.series = s;
				
				models.add(model);
				
				// Insert a banner ad after every fourth series
				if (count > 1 && size > 4 && count % 4 == 0) {
					final SeriesModel adModel = new SeriesModel();
					adModel.viewType = SeriesModel.VIEW_TYPE_AD;
					models.add(adModel);
				}
				
				count++;
			}
			
			// Lists of four or fewer get a single ad at the end instead: size 3 gives S S S A, and
			// an empty list gives one ad.
			if (size <= 4) {
				final SeriesModel model = new SeriesModel();
				model.viewType = SeriesModel.VIEW_TYPE_AD;
				models.add(model);
			}
			
			final RecyclerView listView = view.findViewById(R.id.listView);
			
			final GridLayoutManager layoutManager = new GridLayoutManager(parent, 2, RecyclerView.VERTICAL, false);
			
			// Series rows take one of the two columns and ads span both. The lookup indexes models
			// while the adapter holds list. This works because list receives models' items in the
			// same order, so adapter position p is models.get(p).
			layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					if (models.get(position).viewType == SeriesModel.VIEW_TYPE_SERIES)
						return 1;
					
					return 2;
				}
			});
			
			listView.setItemAnimator(new DefaultItemAnimator());
			listView.setLayoutManager(layoutManager);
			
			if (parent != null) {
				listView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(parent, R.anim.layout_animation_fade_in));
			}
			
			final List<SeriesModel> list = new ArrayList<>();
			listView.setAdapter(new SeriesAdapter(list, parent));
			
			final Observer<List<SeriesModel>> observer = new Observer<List<SeriesModel>>() {
				@Override public void onSubscribe(Disposable disposable) { }
				
				// Items are appended without a notify call; the adapter is told about them in
				// onComplete.
				@Override public void onNext(List<SeriesModel> newModels) {
					((SeriesAdapter)listView.getAdapter()).models.addAll(newModels);

					listView.scheduleLayoutAnimation();
				}
				
				@Override public void onError(Throwable error) {
					parent.onError(error);
				}
				
				@Override
				public void onComplete() {
					listView.getAdapter().notifyDataSetChanged();

					listView.scheduleLayoutAnimation();
				}
			};
			
			// buffer(5) groups the rows into lists of up to five, so 11 rows arrive as 5, 5 and 1
			// before onComplete. Both schedulers are the main thread, so the adapter list is only
			// changed there.
			final Observable<SeriesModel> observable = Observable.fromIterable(models);
			observable
					.subscribeOn(AndroidSchedulers.mainThread())
					.observeOn(AndroidSchedulers.mainThread())
					.buffer(5)
					.subscribe(observer);
		} catch (final Throwable error) {
			LogUtil.e("Movies.LandingScreenSeriesFragment.onViewCreated", error.getMessage(), error);
			if (MovieUtility.logAnalytics(requireContext()))
				AnalyticsUtility.getInstance(requireContext()).logError(error);
		}
	}
	
	/**
	 * width is shared by all series rows and stays 0 until the first series item has been laid
	 * out.
	 */
	private static class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<SeriesModel> models = null;
		private LandingScreen parent = null;
		private int width = 0;
		
		private SeriesAdapter(List<SeriesModel> models, LandingScreen parent) {
			super();
			
			this.models = models;
			this.parent = parent;
		}
		
		@Override
		public int getItemViewType(int position) {
			return models.get(position).viewType;
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			if (viewType == SeriesModel.VIEW_TYPE_SERIES) {
				final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_movie_item, parent, false);
				
				return new LandingScreen.VideoHolder(view);
			} else {
				final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_banner_ad_view, parent, false);
				
				return new LandingScreen.ListViewBannerAdHolder(view);
			}
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final SeriesModel model = models.get(position);
			
			if (model.viewType == SeriesModel.VIEW_TYPE_SERIES) {
				final Series s = model.series;
				final LandingScreen.VideoHolder vHolder = (LandingScreen.VideoHolder)holder;
				
				// Until a width is known, rendering waits for the item's next global layout. The
				// listener removes itself first so it runs once, then caches the root width for
				// later binds. Each bind made before that layout registers its own listener.
				if (width <= 0) {
					final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							vHolder.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
							
							width = vHolder.root.getWidth();
							
							MovieUtility.renderForStandardVideoHolder(s, vHolder, width, parent);
						}
					};
					
					vHolder.root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
					vHolder.root.setTag(s);
				} else {
					MovieUtility.renderForStandardVideoHolder(s, vHolder, width, parent);
				}
			} else if (model.viewType == SeriesModel.VIEW_TYPE_AD) {
				final LandingScreen.ListViewBannerAdHolder vHolder = (LandingScreen.ListViewBannerAdHolder)holder;
				
				MovieUtility.renderCustomBannerAd(vHolder.customAdView);
			}
		}
		
		@Override
		public int getItemCount() {
			return models.size();
		}
	}
	
	/**
	 * A series row carries its Series, while an ad row leaves series null. viewType starts at 0,
	 * which matches neither constant, so the fragment sets it on every model it builds.
	 */
	public static class SeriesModel {
		private static final int VIEW_TYPE_SERIES = 2;
		private static final int VIEW_TYPE_AD = 1;
		
		private int viewType = 0;
		private Series series = null;
	}
}
