/*
 * Wraps an output stream, counts every byte written through it and reports progress to the
 * OnProgressCallback entries of a RequestBatch. onResult selects which per-request c50 entry also
 * receives the counts. close gives each entry a c() call before a final report.
 */
package unnamed;

import android.os.Handler;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class ProgressOutputStream extends FilterOutputStream implements ResultCallback{
  public final RequestBatch tracker;
  public final Map<p40, c50> listeners;
  public long count;
  public long lastNotified;
  public long threshold;
  public c50 current;
  public final long interval;

  public ProgressOutputStream(
          OutputStream out,
          RequestBatch tracker,
          Map<p40, c50> listeners,
          long requestWritten) {
    super(out);
    this.tracker = tracker;
    this.listeners = listeners;
    // Total expected size; reaching it forces a report regardless of interval.
    threshold = requestWritten;

    this.interval = ReportPolicy.getInterval();
  }

  @Override
  public void onResult(p40 request) {
    current = request != null ? listeners.get(request) : null;
  }

  @Override
  public void close() throws IOException {
    super.close();

    for (c50 p : listeners.values()) {
      p.c();
    }

    notifyListeners();
  }


  public final void addBytes(long bytes) {
    if (current != null) {
      current.a(bytes);
    }

    count += bytes;
    // Reports when at least interval bytes have passed since the last report or the total is
    // reached: with interval 100, writes of 60 and 50 report once, at 110.
    if (count >= lastNotified + interval || count >= threshold) {
      notifyListeners();
    }
  }


  public final void notifyListeners() {
    // Skips callbacks entirely if nothing new was written. Without a handler, callbacks run
    // inline. Posted callbacks read count only when they run, so they may see a later value than
    // at posting.
    if (count > lastNotified) {
      for (RequestBatch.Callback callback : tracker.getCallbacks()) {
        if (callback instanceof RequestBatch.OnProgressCallback) {
          final Handler callbackHandler = tracker.getCallbackHandler();
          final RequestBatch.OnProgressCallback progressCallback =
                  (RequestBatch.OnProgressCallback) callback;
          if (callbackHandler == null) {
            progressCallback.onProgress(tracker, count, threshold);
          } else {
            callbackHandler.post(new Runnable() {
              @Override
              public void run() {
                progressCallback.onProgress(tracker, count, threshold);
              }
            });
          }
        }
      }
      lastNotified = count;
    }
  }

  @Override
  public void write(byte[] buffer) throws IOException {
    // Counting follows the write, so a write that throws leaves count unchanged.
    out.write(buffer);
    addBytes(buffer.length);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    out.write(buffer, offset, length);
    addBytes(length);
  }

  @Override
  public void write(int oneByte) throws IOException {
    out.write(oneByte);
    addBytes(1);
  }
}
