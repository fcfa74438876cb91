/*
 * Declares a stream connection that creates and registers StreamSession objects, requests streams
 * for a PlaybackHost, and can be flushed and released.
 */
package app.media;

public interface Connection {
    void addSession(StreamSession session);

    StreamSession createSession(int index, BufferAllocator allocator);

    void flush();

    void release();

    void requestStream(PlaybackHost host, boolean topLevel, StreamListener listener);
}
