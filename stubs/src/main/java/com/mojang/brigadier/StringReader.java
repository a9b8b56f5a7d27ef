// Stand-in for Mojang's Brigadier: a cursor over command text.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public String getRemaining() { return string.substring(cursor); }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }

    public void skipWhitespace() {
        while (canRead() && Character.isWhitespace(peek())) {
            skip();
        }
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && !Character.isWhitespace(peek())) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"') {
            throw new CommandSyntaxException("Expected quote to start a string");
        }
        int end = string.indexOf('"', cursor + 1);
        if (end < 0) {
            throw new CommandSyntaxException("Unclosed quoted string");
        }
        String result = string.substring(cursor + 1, end);
        cursor = end + 1;
        return result;
    }

    public String readString() throws CommandSyntaxException {
        return canRead() && peek() == '"' ? readQuotedString() : readUnquotedString();
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        try {
            return Integer.parseInt(readUnquotedString());
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException("Expected integer");
        }
    }
}
