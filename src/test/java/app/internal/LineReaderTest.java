package app.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LineReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LineReader reader(String text) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return new LineReader(new FileInputStream(file), CharsetConstants.SUPPORTED);
    }

    @Test
    public void readsLinesAndDropsTheCrBeforeTheLf() throws IOException {
        StringBuilder longLine = new StringBuilder();
        for (int i = 0; i < 9000; i++) {
            longLine.append((char) ('a' + i % 26));
        }
        LineReader reader = reader("journal\r\n1\n\n" + longLine + "\r\nlast");
        assertEquals("journal", reader.readLine());
        assertEquals("1", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals(longLine.toString(), reader.readLine());
        // A last line without its LF is not a line.
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void failsOnAClosedReaderAndOnAnotherCharset() throws IOException {
        LineReader reader = reader("a\nb\n");
        reader.close();
        assertThrows(IOException.class, reader::readLine);
        assertThrows(IllegalStateException.class,
                () -> new LineReader(new FileInputStream(folder.newFile()), StandardCharsets.UTF_16));
    }
}
