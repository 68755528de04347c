/*
 * Holds either a fixed byte grid or a circular object buffer, depending on which constructor ran,
 * and mode records which. The cell accessors and the text dump cast grid to byte[][], so they work
 * only on mode 0 grids. In mode 1, grow rewrites width and height as buffer positions.
 */
package app.grid;

import kotlin.collections.ArraysKt;

/**
 * Holds either a two-dimensional byte grid (mode 0) or a growable object array (mode 1).
 */
public class ByteGrid {

    public Object grid;
    public int width, height;

    public final int mode;

    public ByteGrid(int width, int height) {
        mode = 0;
        this.grid = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public ByteGrid() {
        mode = 1;
        this.grid = new Object[16];
    }

    // Doubles the backing array, unrolling the circular buffer so it starts at index 0.
    public void grow() {
        // Example: with 16 slots and width 5, slots 5 to 15 move to 0 to 10 and slots 0 to 4 move
        // to 11 to 15 of a 32-slot array. After that, width is 0 and height is 16.
        Object g = this.grid;
        int s = ((Object[]) g).length;
        Object ng = new Object[s << 1];
        ArraysKt.copyInto$default((Object[]) g, (Object[])ng, 0, width, 0, 10, null);
        Object[] ar = (Object[])this.grid;
        ArraysKt.copyInto$default(ar, (Object[])ng, ar.length - width, 0, width, 4, null);
        grid = ng;
        width = 0;
        height = s;
    }

    public byte get(int x, int y) {
        // The row comes first, so y picks the row and x the column. Either index outside the
        // constructor sizes throws.
        return ((byte[][]) grid)[y][x];
    }

    /**
     * Only the low 8 bits are kept, so 300 is stored as 44.
     */
    public void set(int x, int y, int set) {
        ((byte[][]) grid)[y][x] = (byte) set;
    }

    public void setFlag(int x, int y, boolean flag) {
        ((byte[][]) grid)[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                StringBuilder abc = new StringBuilder((width * 2) * height + 2);
                for (int s = 0; s < height; s++) {
                    byte[] arr = ((byte[][]) grid)[s];
                    for (int _x = 0; _x < width; _x++) {
                        byte v = arr[_x];
                        switch (v) {
                            case 0:
                                abc.append(" 0");
                                break;
                            case 1:
                                abc.append(" 1");
                                break;
                            // Any value other than 0 or 1 prints as two spaces, which keeps every
                            // column two characters wide.
                            default:
                                abc.append("  ");
                                break;
                        }
                    }
                    abc.append('\n');
                }
                return abc.toString();
            }
        }
        // Mode 1 buffers have no text form here and fall back to Object.toString.
        return super.toString();
    }
}
