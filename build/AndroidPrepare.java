/*
 * main assembles a single aapt2 link command step by step. Each AAR under target/aars, in name
 * order, is unpacked and its classes.jar extracted into target/classes. The AAR's res is compiled
 * and appended as an -R overlay, and its manifest package joins the extra R packages when its
 * R.txt is non-empty. The app's res folders are appended after every AAR, so on a conflict the
 * app's resources take precedence. After link writes resources.ap_ and the R sources, writeBinding
 * parses each layout into a binding class, and the properties file written last tells Robolectric
 * where the manifest and resources are.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Build step run by exec-maven-plugin in generate-sources, doing what the Android build does for
 * this one Maven module: unpacks each AAR's classes into target/classes, compiles and links all
 * resources with aapt2 into target/resources.ap_ (R for the app and each library that has one),
 * writes a view binding class per layout, and points Robolectric at the manifest and resources.
 * Usage: java build/AndroidPrepare.java PROJECT_DIR
 */
public class AndroidPrepare {
    /**
     * Passed as -I so references to framework resources and attributes resolve at link time; an -I
     * input is read but not packed into resources.ap_.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Left out of --extra-packages below and handed to Robolectric as android_custom_package.
     */
    static final String APP_PACKAGE = "com.evraria.module_main";
    /** Each res folder of the app, with the package whose databinding classes its layouts get. */
    static final Map<String, String> RES_FOLDERS = new LinkedHashMap<>();

    static {
        // Insertion order is compile and overlay order: src/main/res is linked before
        // src/main/res_video, so on a resource both define, res_video's wins.
        RES_FOLDERS.put("src/main/res", APP_PACKAGE);
        RES_FOLDERS.put("src/main/res_video", "com.evraria.module_video");
    }

    public static void main(String[] args) throws Exception {
        // args[0] is required. It is made absolute so the aapt2 arguments and the paths written
        // into test_config.properties don't depend on the working directory.
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path generated = Files.createDirectories(target.resolve("generated-sources/android"));
        Path work = Files.createDirectories(target.resolve("aapt"));
        Path apk = target.resolve("resources.ap_");

        // Base of the one link command; --auto-add-overlay lets an -R overlay add resources no
        // earlier input defines, and --java writes the R sources into the generated folder.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", FRAMEWORK,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "-A", base.resolve("src/main/assets").toString(),
                "--java", generated.toString(), "-o", apk.toString()));
        // Starts as the distinct RES_FOLDERS packages minus the app's, which with the map above is
        // [com.evraria.module_video]; AAR packages are appended in the loop.
        List<String> packages = new ArrayList<>(RES_FOLDERS.values().stream().distinct().toList());
        packages.remove(APP_PACKAGE);

        // target/aars must exist, since listFiles would give null and the sort would throw.
        // Sorting by path fixes the order, so for two AARs with the same class or resource, the
        // later name's copy wins.
        File[] aars = target.resolve("aars").toFile().listFiles();
        Arrays.sort(aars);
        for (File aar : aars) {
            Path dir = work.resolve(aar.getName());
            unzip(Files.newInputStream(aar.toPath()), dir);
            Path jar = dir.resolve("classes.jar");
            // Classes land in the module's output folder, replacing any same-named class from an
            // earlier AAR.
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), classes);
            Path res = dir.resolve("res");
            // AAR overlays go in before the app's folders, which the next loop adds.
            if (Files.isDirectory(res)) link.addAll(compile(res, work.resolve(aar.getName() + ".zip")));
            Path rTxt = dir.resolve("R.txt");
            // An AAR with an empty or absent R.txt gets no R class of its own.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                // The package is read from the manifest's raw text; no match adds nothing, and a
                // package already listed is not added twice.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        for (String folder : RES_FOLDERS.keySet()) {
            // Archive name comes from the folder path, e.g. src/main/res_video becomes
            // src_main_res_video.zip, so the folders never share an archive.
            link.addAll(compile(base.resolve(folder), work.resolve(folder.replace('/', '_') + ".zip")));
        }
        link.add("--extra-packages");
        // Colon-joined, e.g. com.evraria.module_video followed by each AAR package found.
        link.add(String.join(":", packages));
        run(link);

        for (Map.Entry<String, String> folder : RES_FOLDERS.entrySet()) {
            // Only the unqualified layout folder is read; a folder without one gives null, treated
            // as no layouts.
            File[] layouts = base.resolve(folder.getKey()).resolve("layout").toFile().listFiles();
            for (File layout : layouts == null ? new File[0] : layouts) {
                writeBinding(layout, folder.getValue(), generated);
            }
        }

        // Robolectric looks up com/android/tools/test_config.properties on the test classpath;
        // these keys point it at the app manifest, the linked resources.ap_ and APP_PACKAGE.
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Compiles one res folder into a flat archive, returned as the link arguments that overlay it. */
    static List<String> compile(Path res, Path out) throws Exception {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
        return List.of("-R", out.toString());
    }

    static void run(List<String> command) throws Exception {
        // inheritIO shows aapt2's output in the build log; any nonzero exit throws with the full
        // command, ending main.
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // Entries are resolved and normalized against dir; one whose path leaves dir, such
                // as ../a.txt, is skipped.
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Copies only the current entry's bytes from the zip stream, replacing an
                    // existing file.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** A ViewBinding class for one layout: a typed field per android:id, inflate, bind and getRoot. */
    static void writeBinding(File layout, String pkg, Path generated) throws Exception {
        // e.g. activity_new_bili_video_player.xml gives ActivityNewBiliVideoPlayerBinding, and the
        // bare name also forms the R.layout reference.
        String name = layout.getName().replaceFirst("\\.xml$", "");
        String className = camel(name, true) + "Binding";
        // The default factory is not namespace aware, so attributes are matched by their literal
        // prefixed name, android:id.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout).getDocumentElement();
        String rootType = viewClass(root.getTagName());
        // Keeps document order, which the constructor parameters and bind arguments both follow; a
        // repeated id keeps its first place but takes the type of its last tag.
        Map<String, String> ids = new LinkedHashMap<>();
        collectIds(root, ids);

        StringBuilder fields = new StringBuilder(), params = new StringBuilder(), assigns = new StringBuilder(),
                finds = new StringBuilder();
        for (Map.Entry<String, String> id : ids.entrySet()) {
            String field = camel(id.getKey(), false);
            fields.append("    public final ").append(id.getValue()).append(' ').append(field).append(";\n");
            params.append(", ").append(id.getValue()).append(' ').append(field);
            assigns.append("        this.").append(field).append(" = ").append(field).append(";\n");
            // A view missing under root passes null for its field; the cast uses the tag's class.
            finds.append(", (").append(id.getValue()).append(") root.findViewById(").append(pkg)
                    .append(".R.id.").append(id.getKey()).append(')');
        }
        // The generated inflate never attaches during inflation; with attachToParent it adds root
        // afterwards, so parent must then be non-null.
        String source = "package " + pkg + ".databinding;\n\n"
                + "public final class " + className + " implements androidx.viewbinding.ViewBinding {\n"
                + "    private final " + rootType + " rootView;\n" + fields
                + "\n    private " + className + "(" + rootType + " rootView" + params + ") {\n"
                + "        this.rootView = rootView;\n" + assigns + "    }\n\n"
                + "    @Override\n    public " + rootType + " getRoot() {\n        return rootView;\n    }\n\n"
                + "    public static " + className + " inflate(android.view.LayoutInflater inflater) {\n"
                + "        return inflate(inflater, null, false);\n    }\n\n"
                + "    public static " + className + " inflate(android.view.LayoutInflater inflater,\n"
                + "            android.view.ViewGroup parent, boolean attachToParent) {\n"
                + "        android.view.View root = inflater.inflate(" + pkg + ".R.layout." + name + ", parent, false);\n"
                + "        if (attachToParent) parent.addView(root);\n"
                + "        return bind(root);\n    }\n\n"
                + "    public static " + className + " bind(android.view.View root) {\n"
                + "        return new " + className + "((" + rootType + ") root" + finds + ");\n    }\n}\n";
        Path dir = Files.createDirectories(generated.resolve(pkg.replace('.', '/') + "/databinding"));
        Files.writeString(dir.resolve(className + ".java"), source);
    }

    static void collectIds(Element element, Map<String, String> ids) {
        String id = element.getAttribute("android:id");
        // getAttribute gives an empty string when the attribute is absent, matching neither
        // prefix; ids such as @android:id/list are skipped too.
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            ids.put(id.substring(id.indexOf('/') + 1), viewClass(element.getTagName()));
        }
        // Depth-first, parent before children, so ids keep their order in the file.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) collectIds((Element) child, ids);
        }
    }

    static String viewClass(String tag) {
        // Dotted tags are full class names, e.g. androidx.recyclerview.widget.RecyclerView; View
        // and WebView live outside android.widget, and any other bare tag, such as TextView,
        // becomes android.widget.TextView.
        if (tag.contains(".")) return tag;
        if (tag.equals("View")) return "android.view.View";
        if (tag.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + tag;
    }

    static String camel(String name, boolean upperFirst) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            // Leading, trailing or doubled underscores give empty parts, which are dropped.
            if (part.isEmpty()) continue;
            // Every part after the first output is capitalised, e.g. tv_like with upperFirst false
            // gives tvLike, and _tv gives tv because nothing preceded it.
            boolean upper = upperFirst || out.length() > 0;
            out.append(upper ? Character.toUpperCase(part.charAt(0)) : part.charAt(0)).append(part.substring(1));
        }
        return out.toString();
    }
}
