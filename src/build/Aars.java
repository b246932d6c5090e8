/*
 * Reads the aar list from the build directory and extracts each aar into its own folder under
 * target/aars. It then copies the entries of that aar's classes.jar and libs jars into
 * target/classes, and adds the aar's manifest package and its non-empty res folder to one aapt
 * command. main builds that command as a single growing list: the fixed arguments first, then one
 * -S for each aar that has resources, then --extra-packages with every package found. unzip
 * overwrites existing files, so a later jar's entry replaces an earlier jar's entry of the same
 * path.
 */
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by Maven in generate-sources: unpacks the classes of every aar listed in
 * target/aars.txt into target/classes, then runs aapt once over the app's resources and the aars'
 * resources to make R (target/generated-sources/r) and the resource apk (target/resources.ap_).
 * Arguments: the build directory and the framework-res.apk that aapt links against.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        Path target = Path.of(args[0]);
        Path classes = target.resolve("classes");
        Path unpacked = target.resolve("aars");
        // Fixed arguments: -m writes R sources into the -J folder and -F writes the packaged
        // resources; aar res folders are appended below as further -S entries after the app's own.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-I", args[1], "-M", "src/main/AndroidManifest.xml", "-A", "src/main/assets", "-S", "src/main/res",
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        Files.createDirectories(target.resolve("generated-sources/r"));
        // aars.txt holds aar paths joined by the platform path separator; trim drops a trailing
        // newline, and an empty file yields one empty piece, which the next line skips.
        for (String aar : Files.readString(target.resolve("aars.txt")).trim().split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // The folder is named after the aar's file name, e.g. lib-1.0.aar unpacks into
            // target/aars/lib-1.0.aar.
            Path dir = unpacked.resolve(Path.of(aar).getFileName().toString());
            unzip(Path.of(aar), dir);
            for (File jar : listJars(dir)) unzip(jar.toPath(), classes);
            // The first package="..." attribute in the aar manifest names an extra package for R
            // generation; a manifest without one adds nothing to the list.
            Matcher matcher = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (matcher.find()) packages.add(matcher.group(1));
            File res = dir.resolve("res").toFile();
            // A missing or empty res folder is left out of the aapt command.
            if (res.isDirectory() && res.list().length > 0) {
                command.add("-S");
                command.add(res.getPath());
            }
        }
        // Packages are joined with ':', one R class per aar package alongside the app's own.
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        // aapt shares this process's output, so its messages appear in the build log; a non-zero
        // exit fails the step with an exception.
        int exit = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (exit != 0) throw new IllegalStateException("aapt failed: " + exit);
    }

    /**
     * Returns classes.jar when present, then every .jar directly in libs; listFiles gives null
     * when libs is missing, and then no more jars are added.
     */
    private static List<File> listJars(Path dir) {
        List<File> jars = new ArrayList<>();
        File classesJar = dir.resolve("classes.jar").toFile();
        if (classesJar.isFile()) jars.add(classesJar);
        File[] libs = dir.resolve("libs").toFile().listFiles((d, name) -> name.endsWith(".jar"));
        if (libs != null) jars.addAll(List.of(libs));
        return jars;
    }

    /**
     * Writes each file entry at its entry path under into, creating parent folders first;
     * directory entries are skipped because each file creates its own parents.
     */
    private static void unzip(Path zip, Path into) throws Exception {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Path out = into.resolve(entry.getName());
                if (entry.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
