package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's TextRecognizer: process(image) runs Debian's tesseract on a
 * background thread; paragraphs (separated by blank lines) of its output become the text blocks.
 */
public class TextRecognizer {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(job -> {
        Thread thread = new Thread(job, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Takes a File rather than ML Kit's InputImage, and every call shares the one worker thread,
     * so recognitions run one at a time.
     */
    public Task<Text> process(File image) {
        return Tasks.call(WORKER, () -> read(image));
    }

    private static Text read(File image) throws IOException, InterruptedException {
        Process tesseract = new ProcessBuilder("tesseract", image.getPath(), "stdout").start();
        String out = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(tesseract.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        int exit = tesseract.waitFor();
        if (exit != 0) {
            throw new IOException("tesseract exited with " + exit + ": " + err.trim());
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (String paragraph : out.split("\\n\\s*\\n")) {
            String text = paragraph.trim();
            if (!text.isEmpty()) {
                blocks.add(new Text.TextBlock(text));
            }
        }
        return new Text(blocks);
    }
}
