// Stand-in for Minecraft's MutableComponent (stubs/): not the real game. Keeps key, arguments and styles;
// getString() resolves the key through the loaded lang files.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    private final String key;
    private final String text;
    private final Object[] args;
    private final List<ChatFormatting> styles = new ArrayList<>();

    MutableComponent(String key, String text, Object[] args) {
        this.key = key;
        this.text = text;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        styles.addAll(Arrays.asList(formats));
        return this;
    }

    public List<Object> args() {
        return List.of(args);
    }

    public List<ChatFormatting> styles() {
        return List.copyOf(styles);
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(key, text, args);
        copy.styles.addAll(styles);
        return copy;
    }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        Matcher matcher = FORMAT.matcher(Language.getInstance().getOrDefault(key, key));
        StringBuilder result = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            String replacement = "%";
            if (matcher.group(2).equals("s")) {
                int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
                // An index past the end of the arguments gives an empty string here, whereas the
                // game rejects the whole template and shows the translated string unformatted.
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof Component component ? component.getString() : String.valueOf(arg);
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
