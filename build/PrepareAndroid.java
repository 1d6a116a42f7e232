/*
 * Turns the app's AAR dependencies and Android resources into inputs for a plain javac build. main
 * reads the AAR lists, and unpack extracts each AAR once, jetifying some and patching their XML
 * through fixForAapt. copyClasses pours their jars into the output folders. One aapt run then
 * writes R sources and resources.ap_, and libraryR builds an R for each remaining AAR from its
 * R.txt. The marker files .done, .aar-classes and aapt.stamp, together with writeIfChanged, let a
 * repeated run skip any step whose inputs are unchanged.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run by antrun in generate-sources (Maven puts no AAR on a class path):
 * unpacks each AAR of target/aars.txt (Jetifier first for the two libraries that still use android.support),
 * copies their classes into target/classes (test-only AARs into target/test-classes), makes their resources
 * readable for Debian's aapt (v1), runs aapt once over the app's and the AARs' resources (R for com.synenix.sys and
 * the app's own packages, and target/resources.ap_ for Robolectric), and writes each AAR's R from its R.txt with
 * the final ids. aapt is skipped when its inputs did not change, so javac stays incremental.
 */
public class PrepareAndroid {
    /** Packages of this app whose code reads its own R. */
    static final String APP_PACKAGES = "com.app.library:com.app.base:com.app.chart:com.app.player:com.app.view"
            + ":com.app.wechat:com.app.datepicker";
    /** AARs that still reference android.support classes. */
    static final String[] JETIFY = {"refresh-layout-kernel", "refresh-header-classics", "refresh-footer-classics",
            "refresh-drawable-paint", "ucrop"};

    /**
     * Set at the start of main; unpack and writeCheckScript resolve their paths against target, so
     * they must run after main has set it.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder and args[1] the framework resource file that aapt receives
        // with -I.
        base = Path.of(args[0]);
        String frameworkRes = args[1];
        target = base.resolve("target");
        List<Path> aars = list(target.resolve("aars.txt"));
        List<Path> testAars = list(target.resolve("test-aars.txt"));
        // An AAR that appears in both lists is treated only as a main AAR, so its classes go to
        // target/classes and not again into test-classes.
        testAars.removeAll(aars);

        List<Path> unpacked = new ArrayList<>();
        for (Path aar : aars) unpacked.add(unpack(aar));
        List<Path> testUnpacked = new ArrayList<>();
        for (Path aar : testAars) testUnpacked.add(unpack(aar));
        // Each output folder keeps its own marker, so the main copy and the test copy are skipped
        // independently.
        copyClasses(unpacked, target.resolve("classes"));
        copyClasses(testUnpacked, target.resolve("test-classes"));

        // Class path for compile checks outside Maven: the jars, android-all and the AAR classes.
        StringBuilder cp = new StringBuilder(Files.readString(target.resolve("jars.txt")).trim());
        // Only main AARs join this class path; test AARs do not.
        for (Path dir : unpacked) {
            for (Path jar : jarsOf(dir)) cp.append(File.pathSeparator).append(jar);
        }
        Files.writeString(target.resolve("classpath.txt"), cp.toString());

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes));
        // The app's own res folder is index 0, which digest hashes file by file; AAR resource
        // folders enter the stamp only through their paths in the command, since unpack leaves a
        // finished AAR folder untouched.
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res"));
        for (Path dir : unpacked) {
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        }
        for (Path res : resDirs) {
            // The app's res folder may be absent; AAR folders were already checked when they were
            // added.
            if (Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
            }
        }
        // Called before -J, -F and the symbol options are added, so the script carries only the
        // shared arguments and supplies its own outputs; it is also rewritten on runs that skip
        // aapt.
        writeCheckScript(command);
        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("symbols");
        String stamp = digest(command, resDirs.get(0), base.resolve("src/main/AndroidManifest.xml"));
        Path stampFile = target.resolve("aapt.stamp");
        // A skip also needs resources.ap_, so deleting that file forces a new aapt run even when
        // the stamp matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("resources.ap_"))) {
            return;
        }
        Path raw = target.resolve("aapt-r");
        // Emptied on each run so that R files aapt no longer produces are not copied again from an
        // earlier run.
        deleteTree(raw);
        Files.createDirectories(raw);
        Files.createDirectories(symbols);
        // --extra-packages makes aapt write an R for each listed package besides the manifest's
        // own, and --output-text-symbols writes R.txt into symbols.
        command.addAll(List.of("-J", raw.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString(), "--extra-packages", APP_PACKAGES));
        Process process = new ProcessBuilder(command).inheritIO().start();
        // A failure throws before the stamp is written, so the next run tries aapt again.
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Set<String> written = new LinkedHashSet<>();
        try (Stream<Path> files = Files.walk(raw)) {
            // Copied through writeIfChanged so that unchanged R files keep their timestamps and
            // javac does not recompile the code that uses them.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = raw.relativize(file);
                writeIfChanged(gen.resolve(rel), Files.readString(file));
                // Relative paths such as com/app/base/R.java record the packages whose R aapt
                // already wrote.
                written.add(rel.toString());
            }
        }
        Map<String, String> finalIds = new HashMap<>();
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // A line such as "int string app_name 0x7f0b0001" splits into type, class, name and
            // value under the key "string app_name"; the limit of 4 keeps a styleable value such
            // as "{ 0x7f010001, 0x7f010002 }" in one piece.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) finalIds.put(parts[1] + " " + parts[2], parts[3]);
        }
        for (Path dir : unpacked) {
            Path rTxt = dir.resolve("R.txt");
            // An AAR without resources has a missing or empty R.txt and gets no R.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            String rel = pkg.replace('.', '/') + "/R.java";
            // A package aapt already covered, such as one in APP_PACKAGES, keeps aapt's R.
            if (written.contains(rel)) continue;
            writeIfChanged(gen.resolve(rel), libraryR(pkg, Files.readAllLines(rTxt), finalIds));
            written.add(rel);
        }
        // Written last, so the next run skips aapt only after a run that completed every step.
        Files.writeString(stampFile, stamp);
    }

    /**
     * Reads entries separated by the platform path separator; a missing file gives an empty list,
     * and empty entries, such as those from an empty file, are dropped.
     */
    static List<Path> list(Path file) throws IOException {
        List<Path> paths = new ArrayList<>();
        if (!Files.exists(file)) return paths;
        for (String entry : Files.readString(file).trim().split(File.pathSeparator)) {
            if (!entry.isEmpty()) paths.add(Path.of(entry));
        }
        return paths;
    }

    static Path unpack(Path aar) throws Exception {
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = target.resolve("aar").resolve(name);
        // .done is written last, so a folder left by an interrupted unpack lacks it and is deleted
        // and rebuilt.
        if (Files.exists(dir.resolve(".done"))) return dir;
        deleteTree(dir);
        Path source = aar;
        for (String jetify : JETIFY) {
            // The trailing '-' requires the listed name to be followed by a separator, as in
            // ucrop-<version>.
            if (name.startsWith(jetify + "-")) {
                source = target.resolve("jetified").resolve(name + ".aar");
                Files.createDirectories(source.getParent());
                // Uses Jetifier's default config to rewrite the android.support references; the
                // rewritten AAR is written under target/jetified and unzipped in place of the
                // original.
                Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, false, false, null);
                processor.transform2(Collections.singleton(new FileMapping(aar.toFile(), source.toFile())), true,
                        false);
            }
        }
        unzip(source, dir);
        Path res = dir.resolve("res");
        if (Files.isDirectory(res)) {
            try (Stream<Path> files = Files.walk(res)) {
                // Every XML file under res goes through fixForAapt, but only files in values* and
                // layout* folders can change.
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                    fixForAapt(file);
                }
            }
        }
        Files.writeString(dir.resolve(".done"), "");
        return dir;
    }

    /** Rewrites the aapt2-only forms that aapt v1 rejects. */
    static void fixForAapt(Path file) throws IOException {
        String text = Files.readString(file);
        String fixed = text;
        // In a values file, <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/> whichever order the two attributes come in, and <id name="x"/>
        // becomes <item type="id" name="x"/>.
        if (file.getParent().getFileName().toString().startsWith("values")) {
            fixed = fixed.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        } else if (file.getParent().getFileName().toString().startsWith("layout")) {
            // Every "@id/ reference becomes "@+id/, which lets aapt create ids that no values file
            // declares.
            fixed = fixed.replace("\"@id/", "\"@+id/");
        }
        // Writing only on a change leaves untouched files exactly as extracted.
        if (!fixed.equals(text)) Files.writeString(file, fixed);
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Normalizing and then checking the prefix skips entries such as ../x, whose path
                // would lie outside dir.
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Files.copy reads the stream only to the end of the current entry, so the
                    // loop can continue with the next one.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        // classes.jar comes first, then the libs jars sorted by path, so the class path and the
        // copy order stay the same across runs.
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> files = Files.list(libs)) {
                files.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    static void copyClasses(List<Path> dirs, Path out) throws IOException {
        Path marker = out.resolve(".aar-classes");
        // The marker holds the string form of the folder list, so only a different list triggers a
        // new copy.
        String copied = dirs.toString();
        if (Files.exists(marker) && Files.readString(marker).equals(copied)) return;
        for (Path dir : dirs) {
            for (Path jar : jarsOf(dir)) {
                try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
                    for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                        // META-INF entries are left out; when two jars hold the same class, the
                        // copy from the later jar wins.
                        if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                        Path file = out.resolve(entry.getName()).normalize();
                        if (!file.startsWith(out)) continue;
                        Files.createDirectories(file.getParent());
                        Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Created here as well so the marker can be written even when the list is empty.
        Files.createDirectories(out);
        Files.writeString(marker, copied);
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute found in the manifest text.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** An AAR's R: the names of its R.txt with the ids aapt gave them in this app. */
    static String libraryR(String pkg, List<String> lines, Map<String, String> finalIds) {
        // LinkedHashMap keeps the inner classes in R.txt order.
        Map<String, StringBuilder> classes = new LinkedHashMap<>();
        for (String line : lines) {
            String[] parts = line.split(" ", 4);
            // Lines too short to hold a type, class and name are skipped.
            if (parts.length < 3) continue;
            String value = finalIds.get(parts[1] + " " + parts[2]);
            // Names with no id in the app's R.txt are left out of the output.
            if (value == null) continue;
            // For "int string app_name …" this emits "public static final int app_name = <final
            // id>;" inside class string.
            classes.computeIfAbsent(parts[1], k -> new StringBuilder())
                    .append("        public static final ").append(parts[0]).append(' ').append(parts[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> entry : classes.entrySet()) {
            out.append("    public static final class ").append(entry.getKey()).append(" {\n")
                    .append(entry.getValue()).append("    }\n");
        }
        return out.append("}\n").toString();
    }

    static void writeIfChanged(Path file, String text) throws IOException {
        // When the content is equal, both the file and its timestamp stay unchanged.
        if (Files.exists(file) && Files.readString(file).equals(text)) return;
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /** target/aapt-check.sh runs the same aapt into a temporary folder, to check resources outside Maven. */
    static void writeCheckScript(List<String> command) throws IOException {
        StringBuilder script = new StringBuilder("#!/bin/sh\nout=$(mktemp -d)\n");
        // Each argument is wrapped in single quotes so that paths containing spaces stay one
        // argument.
        for (String part : command) script.append("'").append(part).append("' ");
        // aapt's exit status is saved before the temporary folder is removed and is then returned
        // as the script's status.
        script.append("-J \"$out\" -F \"$out/res.ap_\"\nstatus=$?\nrm -rf \"$out\"\nexit $status\n");
        Path file = target.resolve("aapt-check.sh");
        Files.writeString(file, script.toString());
        file.toFile().setExecutable(true);
    }

    static String digest(List<String> command, Path res, Path manifest) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The command string covers the options and every resource folder path, including the AAR
        // folders.
        md.update(String.join(" ", command).getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>();
        files.add(manifest);
        if (Files.isDirectory(res)) {
            try (Stream<Path> walk = Files.walk(res)) {
                // Sorted so that the same tree always gives the same digest, whatever order the
                // walk returns.
                walk.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
        }
        for (Path file : files) {
            // Each file's path is hashed before its content, so renaming a file changes the
            // digest.
            md.update(file.toString().getBytes(StandardCharsets.UTF_8));
            try (InputStream in = Files.newInputStream(file)) {
                md.update(in.readAllBytes());
            }
        }
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lowercase hex digits, which gives 64 characters for SHA-256.
        for (byte b : md.digest()) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each folder is already
            // empty when it is deleted; a failed delete is not reported.
            walk.sorted(Collections.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
