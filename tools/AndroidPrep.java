// Build step run by Maven (exec-maven-plugin, generate-sources) as a single-file Java program.
// Unpacks the library AARs that Maven resolved (classes into the class output folders, res/ and manifests into
// target/aar), rewrites library XML that Debian's aapt (v1) rejects, and runs aapt over the app's res and every
// library's res: R sources for the app and each library package, and the resource APK that Robolectric loads.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /**
     * Command-line options as key=value, split at the first '=', so a=b=c gives key a with value
     * b=c. An argument without '=' makes substring throw. frameworkAttrsMissing also reads aapt
     * and framework from here.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * Attribute names of framework-res. This is null until the first library that needs them, then
     * kept for all later libraries, so aapt dump runs at most once.
     */
    static Set<String> frameworkAttrs;

    public static void main(String[] args) throws Exception {
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path work = Paths.get(arg.get("work"));
        // An absent option means true; otherwise only the string true, in any case, turns
        // sanitizing on.
        boolean sanitize = Boolean.parseBoolean(arg.getOrDefault("sanitize", "true"));
        List<String> mainAars = readList(arg.get("aars"));
        // Copied because the lists from readList cannot be changed. An AAR in both lists is
        // unpacked once, with main, so its classes land only in the main class folder.
        List<String> testAars = new ArrayList<>(readList(arg.get("testAars")));
        testAars.removeAll(mainAars);
        // Shared by both loops, so an AAR file name seen twice gets distinct folders even across
        // main and test.
        Set<String> names = new HashSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : mainAars) {
            Path dir = work.resolve("main").resolve(uniqueName(aar, names));
            unpack(Paths.get(aar), dir, Paths.get(arg.get("classes")));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                if (sanitize) sanitize(res);
                resDirs.add(res);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // The manifest's package attribute names an extra R class aapt must generate for
                // this library through --extra-packages.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
        }
        for (String aar : testAars)
            unpack(Paths.get(aar), work.resolve("test").resolve(uniqueName(aar, names)), Paths.get(arg.get("testClasses")));

        Path appRes = Paths.get(arg.get("res"));
        Path appIds = work.resolve("app-ids/res");
        // The app's ids are declared in a separate folder, so the app's own res files stay
        // untouched.
        if (sanitize && Files.isDirectory(appRes)) declareIds(appRes, appIds);
        // -m puts R.java in package folders under -J, and --non-constant-id makes the ids
        // non-final.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", arg.get("manifest"), "-I", arg.get("framework")));
        // aapt takes the first match from left to right, so app resources, then the id overlay,
        // win over library resources of the same name.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        if (Files.isDirectory(appIds)) cmd.addAll(List.of("-S", appIds.toString()));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) cmd.addAll(List.of("-A", arg.get("assets")));
        // A library package equal to com.pridetro is dropped; aapt takes the rest colon-separated.
        packages.remove("com.pridetro");
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Files.createDirectories(Paths.get(arg.get("gen")));
        cmd.addAll(List.of("-J", arg.get("gen"), "-F", arg.get("apk")));
        // The command is saved before aapt runs, so it is there even when aapt fails.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        // A failing aapt ends the build with aapt's own exit code; its output has already gone to
        // this console through inheritIO.
        if (rc != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(rc);
        }
        // androidx/cardview/R.java of src/main/java holds attr ids that aapt v1 cannot pin, so it is left out of the
        // compile and the generated one is compiled here, where the compiler's exclude of that path does not reach.
        Path cardview = Paths.get(arg.get("gen"), "androidx/cardview/R.java");
        if (Files.exists(cardview)) {
            Files.createDirectories(work.resolve("cardview"));
            // Moved, not copied, so gen no longer holds the file; REPLACE_EXISTING lets a rerun
            // overwrite the earlier copy.
            Path moved = Files.move(cardview, work.resolve("cardview/R.java"), StandardCopyOption.REPLACE_EXISTING);
            // Compiled for Java 17 straight into the main class folder; a nonzero compiler result
            // ends the build with that code.
            int jc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "17", "-d", arg.get("classes"), moved.toString());
            if (jc != 0) System.exit(jc);
        }
    }

    static List<String> readList(String file) throws IOException {
        // A missing or blank list file gives no entries. Entries are split on the platform path
        // separator, which is ':' on Unix.
        String text = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)).trim() : "";
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    static String uniqueName(String aar, Set<String> names) {
        // The folder name is the file name without .aar, numbered from 2 on a clash: two x.aar
        // files give x and x-2.
        String base = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", ""), name = base;
        for (int i = 2; !names.add(name); i++) name = base + "-" + i;
        return name;
    }

    /** Classes (classes.jar, libs/*.jar) go into the class folder; res/, assets/ and the manifest into dir. */
    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        // The stamp is written last, so an interrupted unpack is redone. An existing stamp skips
        // the work only while the class folder also exists.
        Path stamp = dir.resolve(".unpacked");
        if (Files.exists(stamp) && Files.exists(classes)) return;
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                // Entries containing '..' are skipped, so no write leaves dir or the class folder.
                if (e.isDirectory() || n.contains("..")) continue;
                // classes.jar and the jars under libs/ are expanded into the class folder, not
                // kept as jars. META-INF entries are left out, and a class seen twice keeps the
                // last copy.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().startsWith("META-INF/") || c.getName().contains("..")) continue;
                            Path out = classes.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            // Copies only the current entry, since the ZipInputStream stops at its
                            // end.
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        Files.createFile(stamp);
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Sorted paths give the same processing order on every run.
            return s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    static final Pattern ID_REF = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
    /**
     * An id item with type before name fills group 1; one with name first fills group 2.
     */
    static final Pattern ID_DECL = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");

    /** Rewrites a library's res to aapt v1 syntax and declares the ids its XML mentions. */
    static void sanitize(Path res) throws Exception {
        // Found before any rewriting, because the rewrite renames those declarations.
        Set<String> missing = frameworkAttrsMissing(res);
        Set<String> used = new TreeSet<>(), declared = new HashSet<>();
        for (Path f : xmlFiles(res)) {
            // The file this method writes is skipped; otherwise, on a rerun, its ids would count
            // as declared and be left out of the new file.
            if (f.getFileName().toString().equals("aapt1-ids.xml")) continue;
            String text = Files.readString(f, StandardCharsets.UTF_8), orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                // The short <id name="x"/> form becomes an id item.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from references to framework attrs in either attribute order. The
                // second form also moves name to the front, so the replace below can find it.
                text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
            }
            for (String a : missing) {
                // A framework attr that framework-res lacks becomes a local attr android_<name>
                // taking any format, and every use of it as an attribute or a style item is
                // removed. For a missing attr foo, android:foo="1" in a layout disappears.
                text = text.replace("<attr name=\"android:" + a + "\"",
                        "<attr name=\"android_" + a + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"");
                text = text.replaceAll("\\s+android:" + a + "=\"[^\"]*\"", "");
                text = text.replaceAll("<item\\s+name=\"android:" + a + "\">[^<]*</item>", "");
            }
            // Only changed files are written back.
            if (!text.equals(orig)) Files.writeString(f, text, StandardCharsets.UTF_8);
            // Ids are gathered from every XML file, after the rewrite.
            Matcher m = ID_REF.matcher(text);
            while (m.find()) used.add(m.group(1));
            if (values) {
                Matcher d = ID_DECL.matcher(text);
                while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2));
            }
        }
        // Only ids that are mentioned but not declared in a values folder are written; the file is
        // written even when none are left.
        used.removeAll(declared);
        writeIds(res.resolve("values/aapt1-ids.xml"), used);
    }

    /** Declares every id that the app's own XML mentions, in an overlay res folder. */
    static void declareIds(Path appRes, Path out) throws IOException {
        // Unlike sanitize, every id the app mentions is listed, declared or not.
        Set<String> used = new TreeSet<>();
        for (Path f : xmlFiles(appRes)) {
            Matcher m = ID_REF.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) used.add(m.group(1));
        }
        writeIds(out.resolve("values/aapt1-ids.xml"), used);
    }

    static void writeIds(Path file, Set<String> ids) throws IOException {
        Files.createDirectories(file.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Names go in unescaped; ID_REF only admits letters, digits, '_' and '.', so the result
        // stays valid XML.
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(file, sb.append("</resources>\n").toString());
    }

    /** Framework attributes that a library's declare-styleable names but framework-res (API 29) lacks. */
    static Set<String> frameworkAttrsMissing(Path res) throws Exception {
        Set<String> wanted = new TreeSet<>();
        // Format may come before the name or after it, since the pattern stops at the name.
        Pattern p = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"android:([A-Za-z0-9_]+)\"");
        for (Path f : xmlFiles(res)) {
            Matcher m = p.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) wanted.add(m.group(1));
        }
        // When no framework attrs are named, aapt dump never runs.
        if (wanted.isEmpty()) return wanted;
        if (frameworkAttrs == null) {
            frameworkAttrs = new HashSet<>();
            // stderr is merged into the output, which is read to the end before waitFor, so a full
            // pipe cannot stall aapt.
            Process proc = new ProcessBuilder(arg.get("aapt"), "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
            Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+)").matcher(new String(proc.getInputStream().readAllBytes()));
            while (m.find()) frameworkAttrs.add(m.group(1));
            proc.waitFor();
        }
        // What stays is the missing set: wanted {a, b} with the framework holding b gives {a}.
        wanted.removeAll(frameworkAttrs);
        for (String a : wanted) System.out.println("aapt1-compat: android:" + a + " is not in framework-res, using local attr android_" + a);
        return wanted;
    }
}
