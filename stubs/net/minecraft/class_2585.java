// Stand-in for Minecraft's LiteralText: its text with what was appended; formats are kept, not shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2585 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;
    private class_124 formatting;

    public class_2585(String text) {
        this.text = text;
    }

    public class_2585 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2585 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_2585 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
