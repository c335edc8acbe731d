package com.google.mlkit.vision.text;

import java.util.Collections;
import java.util.List;

/** Stand-in for ML Kit's Text: getTextBlocks() gives the text blocks, each with getText(). */
public class Text {
    /**
     * Only block strings are kept; ML Kit's Text also has a whole-text getText(), lines and
     * bounding boxes.
     */
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> blocks) {
        textBlocks = blocks;
    }

    public List<TextBlock> getTextBlocks() {
        return Collections.unmodifiableList(textBlocks);
    }

    public static class TextBase {
        private final String text;

        public TextBase(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class TextBlock extends TextBase {
        public TextBlock(String text) {
            super(text);
        }
    }
}
