/*
 * Stand-in for com.android.volley.request.MultiPartRequest of the volleyplus multipart library (a
 * Volley extension no registry serves), built on the served Volley 1.2.1 Request: a POST of
 * multipart/form-data with text parts (addStringParam) and file parts (addFile), reporting the
 * progress of writing the body to its ProgressListener.
 */
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class MultiPartRequest<T> extends Request<T> {

    /** Upload progress: bytes of the body written so far and the body's total size. */
    public interface ProgressListener {
        void onProgress(long transferredBytes, long totalSize);
    }

    private static final String LINE_END = "\r\n";

    private final String mBoundary = "volley-multipart-" + System.currentTimeMillis();
    private final List<String[]> mStringParams = new ArrayList<>();
    private final List<String[]> mFileParams = new ArrayList<>();
    private ProgressListener mProgressListener;

    public MultiPartRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public void addStringParam(String name, String value) {
        mStringParams.add(new String[]{name, value == null ? "" : value});
    }

    /** A file part read from filePath when the body is written; a path naming no file is sent as an empty text part. */
    public void addFile(String name, String filePath) {
        mFileParams.add(new String[]{name, filePath == null ? "" : filePath});
    }

    public void setProgressListener(ProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() {
        List<byte[]> heads = new ArrayList<>();
        List<File> files = new ArrayList<>();
        long total = 0;
        for (String[] param : mStringParams) {
            byte[] part = textPart(param[0], param[1]);
            heads.add(part);
            files.add(null);
            total += part.length;
        }
        for (String[] param : mFileParams) {
            File file = new File(param[1]);
            if (param[1].isEmpty() || !file.isFile()) {
                byte[] part = textPart(param[0], "");
                heads.add(part);
                files.add(null);
                total += part.length;
            } else {
                byte[] head = ("--" + mBoundary + LINE_END
                        + "Content-Disposition: form-data; name=\"" + param[0] + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: application/octet-stream" + LINE_END + LINE_END).getBytes(StandardCharsets.UTF_8);
                heads.add(head);
                files.add(file);
                total += head.length + file.length() + LINE_END.length();
            }
        }
        byte[] tail = ("--" + mBoundary + "--" + LINE_END).getBytes(StandardCharsets.UTF_8);
        total += tail.length;

        ByteArrayOutputStream body = new ByteArrayOutputStream((int) Math.min(total, Integer.MAX_VALUE));
        long written = 0;
        byte[] buffer = new byte[8192];
        try {
            for (int i = 0; i < heads.size(); i++) {
                body.write(heads.get(i));
                written += heads.get(i).length;
                File file = files.get(i);
                if (file != null) {
                    try (InputStream in = new FileInputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            body.write(buffer, 0, n);
                            written += n;
                            reportProgress(written, total);
                        }
                    }
                    body.write(LINE_END.getBytes(StandardCharsets.UTF_8));
                    written += LINE_END.length();
                }
                reportProgress(written, total);
            }
            body.write(tail);
            reportProgress(total, total);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read a file part", e);
        }
        return body.toByteArray();
    }

    private byte[] textPart(String name, String value) {
        return ("--" + mBoundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END
                + "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END
                + value + LINE_END).getBytes(StandardCharsets.UTF_8);
    }

    private void reportProgress(long transferred, long total) {
        if (mProgressListener != null) {
            mProgressListener.onProgress(transferred, total);
        }
    }
}
