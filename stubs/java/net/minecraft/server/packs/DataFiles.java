// Stand-in for Minecraft 1.21.1's data pack loading, not the real thing: reads the data/<namespace>/<folder>/*.json files on the classpath.
package net.minecraft.server.packs;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public class DataFiles {
    // id (namespace:path inside the folder, without .json) -> each file's JSON, in classpath order
    public static Map<ResourceLocation, List<JsonElement>> list(String folder) {
        Map<ResourceLocation, List<JsonElement>> files = new LinkedHashMap<>();
        try {
            // Every classpath root named data is read, with no pack.mcmeta, pack ordering or pack
            // selection as Minecraft's pack repository applies.
            Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("data");
            for (URL root : Collections.list(roots)) {
                Path data = toPath(root.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path dir = namespace.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> walk = Files.walk(dir)) {
                            for (Path file : walk.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""),
                                        path.substring(0, path.length() - ".json".length()));
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    files.computeIfAbsent(id, k -> new java.util.ArrayList<>()).add(JsonParser.parseReader(reader));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read data/*/" + folder, e);
        }
        return files;
    }

    private static Path toPath(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) return Path.of(uri);
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(uri);
        }
        return fs.provider().getPath(uri);
    }
}
