/*
 * Holds one integer that is read two ways: getMappedValue treats it as a single code, and hasFlag
 * treats it as a set of bits.
 */
package app.media;

public class CodecFlags {

    public int flags;

    public CodecFlags() {
    }

    public CodecFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Six listed codes map to other integers. Any other code, including the default of 0 from the
     * no-argument constructor, maps to 0. For example, flags 5 gives 11.
     */
    public int getMappedValue() {
        switch (flags) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 29:
                return 12;
            case 42:
                return 16;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            default:
                return 0;
        }
    }

    public boolean hasFlag(int flag) {
        // True only when every bit of flag is set. For example, flags 6 has flag 4 because 6 & 4
        // == 4, while flags 2 does not, and flag 0 is always true.
        return (flags & flag) == flag;
    }

    public boolean hasDefaultFlag() {
        return hasFlag(4);
    }
}
