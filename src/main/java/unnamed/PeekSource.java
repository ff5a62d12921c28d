/*
 * Reads ahead from a buffered upstream without consuming it. Bytes are copied out of the
 * upstream's own buffer starting at a private position, so upstream still holds them. The head
 * segment and its limit, captured when first seen, let each read detect whether upstream itself
 * was read in the meantime, which invalidates the peek. When more data is needed, request pulls it
 * into the shared buffer.
 */
package unnamed;

public final class PeekSource implements Source {
   public boolean closed;
   public final Buffer buffer;
   /**
    * Upstream's head segment and its limit when first seen; headPosition stays -1 while upstream
    * has no segment yet.
    */
   public Segment head;
   public int headPosition;
   /**
    * Offset into upstream's buffer of the next byte to peek; it only grows.
    */
   public long position;
   public final BufferedSource upstream;

   public PeekSource(BufferedSource upstream) {
      this.upstream = upstream;
      Buffer upstreamBuffer = upstream.getBuffer();
      this.buffer = upstreamBuffer;
      Segment firstSegment = upstreamBuffer.head;
      this.head = firstSegment;
      int limit;
      if (firstSegment != null) {
         limit = firstSegment.limit;
      } else {
         limit = -1;
      }

      this.headPosition = limit;
   }

   public void close() {
      this.closed = true;
   }

   public long read(Buffer sink, long byteCount) {
      sink.getClass();
      if (!(Boolean)(byteCount < 0L ^ true)) {
         StringBuilder message = new StringBuilder("byteCount < 0: ");
         message.append(byteCount);
         Checks.illegalArgument(message.toString());
         return 0L;
      } else if (this.closed) {
         Checks.illegalState("closed");
         return 0L;
      } else {
         Segment expectedHead = this.head;
         Buffer upstreamBuffer = this.buffer;
         // A different head segment or limit means upstream was consumed, which shifts the bytes
         // under position and makes further peeking invalid.
         if (expectedHead != null && (expectedHead != upstreamBuffer.head || this.headPosition != upstreamBuffer.head.limit)) {
            Checks.illegalState("Peek source is invalid because upstream source was used");
            return 0L;
         } else if (byteCount == 0L) {
            return 0L;
         } else if (!this.upstream.request(this.position + 1L)) {
            return -1L;
         } else {
            // If upstream was empty at construction, the head is captured now that request has
            // filled it.
            if (this.head == null) {
               Segment currentHead = upstreamBuffer.head;
               if (currentHead != null) {
                  this.head = currentHead;
                  this.headPosition = currentHead.limit;
               }
            }

            // Example: buffer size 10, position 4 and byteCount 100 copy 6 bytes and move position
            // to 10.
            byteCount = Math.min(byteCount, this.buffer.size - this.position);
            this.buffer.copyTo(sink, this.position, byteCount);
            this.position += byteCount;
            return byteCount;
         }
      }
   }

   public Timeout timeout() {
      return this.upstream.timeout();
   }
}
