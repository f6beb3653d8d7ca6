package com.welronix.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.channels.FileChannel;

/**
 * File utilities
 */
public class FileUtil {
    /**
     * Copy from one file to another
     *
     * @param fromFile source
     * @param toFile   target
     * @throws java.io.IOException if any IO problem
     */
    public static void copyFile(File fromFile, File toFile) throws IOException {
        FileInputStream source = new FileInputStream(fromFile);
        try {
            FileOutputStream destination = new FileOutputStream(toFile);
            try {
                FileChannel sourceFileChannel = source.getChannel();
                FileChannel destinationFileChannel = destination.getChannel();

                // One transferTo call may move fewer bytes than asked (about 2 GB at most), so it
                // is called again from where the last call stopped, until the end of the source.
                long position = 0;
                while (position < sourceFileChannel.size()) {
                    position += sourceFileChannel.transferTo(position,
                            sourceFileChannel.size() - position, destinationFileChannel);
                }
            } finally {
                // Closed before source so the target stream is released even if the transfer
                // throws.
                destination.close();
            }
        } finally {
            source.close();
        }
    }

    public static void deleteFile(File file) {
        // Children are removed first because a directory is only deleted once empty; delete
        // results are ignored.
        if(file.isDirectory()) {
            for(File f: file.listFiles()) {
                deleteFile(f);
            }
        }
        file.delete();
    }

    public static String readFullText(File file, String encoding) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return readFullText(in, encoding);
        } finally {
            in.close();
        }
    }

    /**
     * Closes the reader, which also closes the caller's stream.
     */
    public static String readFullText(InputStream in, String encoding) throws IOException {
        Reader reader = new InputStreamReader(in, encoding);
        try {
            return readFullText(reader);
        } finally {
            reader.close();
        }
    }

    public static String readFullText(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder(255);
        // Read in large chunks; the loop ends only when read returns -1, so a zero-length read
        // just loops again.
        char buffer[] = new char[70000];

        while (true) {
            int read = reader.read(buffer);

            if (read == -1) {
                break;
            }

            sb.append(buffer, 0, read);
        }
        return sb.toString();
    }
}
