// Stand-in for Forge's resource loading: finds the mod's and the hosts' data files in the class path folders.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

public class ClassPathResources {
    /** The class path folders of the loader that holds the game (jars hold no resources here). */
    public static List<Path> roots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassPathResources.class.getClassLoader().getResources(""))) {
                if (url.getProtocol().equals("file")) {
                    roots.add(Path.of(url.toURI()));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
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
