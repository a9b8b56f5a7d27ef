// Stand-in for Patchouli: resolves a book entry's pages through the processors their templates name.
package vazkii.patchouli.client.book;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.ClassPathResources;
import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public class BookEntryReader {
    private static final Pattern KEY = Pattern.compile("#(\\w+)#");

    public record Page(String type, Map<String, String> values) {
    }

    public static List<Page> read(Level level, ResourceLocation entry) throws IOException, ReflectiveOperationException {
        String bookRoot = "assets/" + entry.getNamespace() + "/patchouli_books/";
        // Only en_us files are read, where Patchouli picks the game's language.
        Map<String, Path> books = ClassPathResources.find(Pattern.quote(bookRoot) + "[^/]+/en_us/.+\\.json");
        String entryPath = books.keySet().stream().filter(path -> path.endsWith("/entries/" + entry.getPath() + ".json")).findFirst()
                .orElseThrow(() -> new IOException("No book entry " + entry));
        List<Page> pages = new ArrayList<>();
        for (JsonElement element : parse(books.get(entryPath)).getAsJsonArray("pages")) {
            JsonObject page = element.getAsJsonObject();
            ResourceLocation type = new ResourceLocation(page.get("type").getAsString());
            Path template = books.get(entryPath.replaceAll("entries/.*", "templates/" + type.getPath() + ".json"));
            Map<String, String> values = new LinkedHashMap<>();
            if (type.getNamespace().equals(entry.getNamespace()) && template != null) {
                JsonObject templateJson = parse(template);
                IComponentProcessor processor = (IComponentProcessor) Class.forName(templateJson.get("processor").getAsString())
                        .getDeclaredConstructor().newInstance();
                processor.setup(level, variables(page));
                for (Matcher keys = KEY.matcher(templateJson.toString()); keys.find(); ) {
                    IVariable value = processor.process(level, keys.group(1));
                    // A key the processor leaves null is dropped, where Patchouli falls back to
                    // the page's own value.
                    if (value != null) {
                        values.putIfAbsent(keys.group(1), value.asString());
                    }
                }
            } else if (page.has("text")) {
                values.put("text", page.get("text").getAsString());
            }
            pages.add(new Page(type.toString(), values));
        }
        return pages;
    }

    private static JsonObject parse(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private static IVariableProvider variables(JsonObject page) {
        return new IVariableProvider() {
            @Override
            public IVariable get(String key) {
                return page.has(key) ? IVariable.wrap(page.get(key).getAsString()) : null;
            }

            @Override
            public boolean has(String key) {
                return page.has(key);
            }
        };
    }
}
