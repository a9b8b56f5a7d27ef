// Stand-in for Forge's resource loading: finds the mod's and the hosts' data files in the class path folders.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class ClassPathResources {
    /** The class path folders (jars hold no resources here). */
    public static List<Path> roots() {
        List<Path> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (new File(entry).isDirectory()) {
                roots.add(Path.of(entry));
            }
        }
        return roots;
    }

    /** Every file whose path below a class path folder, with '/' between names, matches the pattern. */
    public static Map<String, Path> find(String pattern) {
        Map<String, Path> found = new TreeMap<>();
        for (Path root : roots()) {
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(Files::isRegularFile).forEach(file -> {
                    String relative = root.relativize(file).toString().replace(File.separatorChar, '/');
                    if (relative.matches(pattern)) {
                        found.putIfAbsent(relative, file);
                    }
                });
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return found;
    }
}
