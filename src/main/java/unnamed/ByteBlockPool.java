/*
 * Keeps a growing table of byte blocks. nextBuffer allocates each new block, makes it the current
 * buffer at offset 0 and records it in blocks.
 */
package unnamed;

public class ByteBlockPool {
    public byte[] buffer;
    public byte[][] blocks = new byte[16][];
    public int blockIndex = -1;

    public int bufferOffset;
    public int bufferStart;

    public final int blockSize;
    public int allocationCount;

    public ByteBlockPool(int blockSize) {
        // A zero or negative size falls back to 1024 bytes.
        if (blockSize <= 0) {
            blockSize = 1024;
        }
        this.blockSize = Math.abs(blockSize);
    }

    // Starts a new block big enough for the request, doubling the block table when it is full.
    public final void nextBuffer(int i) {
        // For example, blockSize 1024, bufferStart 0 and a request of 3000 give a 3000-byte block,
        // while smaller requests get 1024 bytes.
        byte[] new_buf = new byte[Math.max(this.blockSize, i - this.bufferStart)];
        this.blockIndex++;
        this.buffer = new_buf;
        this.bufferOffset = 0;
        int oldarraysize = this.blocks.length;
        // The table starts with 16 slots, so the 17th block grows it to 32.
        if (this.blockIndex >= oldarraysize) {
            byte[][] blocks2 = new byte[(oldarraysize << 1)][];
            System.arraycopy(this.blocks, 0, blocks2, 0, oldarraysize);
            this.blocks = blocks2;
        }
        this.blocks[this.blockIndex] = this.buffer;
        this.allocationCount++;
    }

}
