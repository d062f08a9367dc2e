/*
 * Contract for reading from an extractor source, exposing a seek table and taking a seek position.
 */
package unnamed;

import java.io.IOException;

public interface ExtractorReader {
    SeekTable getSeekMap();

    long read(ExtractorSource input) throws IOException, InterruptedException;

    long seekToPosition(long position);
}
