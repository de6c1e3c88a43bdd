/*
 * Stores a growable sequence of bits as a chain of nodes, each holding 64 bits in bits and linking
 * onward through next; an index of 64 or more is passed to the next node reduced by 64. Inserting
 * shifts higher bits up and carries bit 63 into the next node, while removing shifts them down and
 * pulls the next node's bit 0 into bit 63, so the chain behaves like one list. Reads, sets,
 * inserts and removes past the last node append a new empty node.
 */
package app.bitset;

import com.fasterxml.uuid.EthernetAddress;
import com.fasterxml.uuid.UUIDTimer;


public final class LongBitSet {
    /**
     * 1 marks a plain bit-set node; 0 marks a node built from a UUIDTimer, which toString does not
     * print as bits.
     */
    public final int kind;
    public Object next;
    public long bits;

    public LongBitSet() {
        this.kind = 1;
        this.bits = 0L;
    }

    public LongBitSet(UUIDTimer uuidSource) {
        this.kind = 0;
        byte[] bytes = new byte[16];
        // A random multicast address fills bytes 10 to 15, which the reads below take.
        EthernetAddress.constructMulticastAddress().toByteArray(bytes, 10);
        int sequence = uuidSource.getClockSequence() & 0xffff;
        bytes[8] = (byte) (sequence >> 8);
        bytes[9] = (byte) sequence;
        long high = (long) ByteReader.readInt(8, bytes) << 32;
        // Shifting left and then unsigned right by 32 drops sign extension, so the low word cannot
        // spill set bits into the high half.
        this.bits = ((long) ByteReader.readInt(12, bytes) << 32 >>> 32) | high;
        // Clears the top two bits and then sets bit 63, so the value's top two bits are always
        // binary 10.
        this.bits = ((this.bits << 2) >>> 2) | Long.MIN_VALUE;
        this.next = uuidSource;
    }

    public void allocateNext() {
        if (((LongBitSet) this.next) == null) {
            this.next = new LongBitSet();
        }
    }

    /**
     * Counts set bits at positions below i across the chain; e.g. bits 0b1011 with i 2 masks to
     * 0b11 and returns 2, while an i of 64 or more counts this whole word plus the next node's
     * count for i - 64.
     */
    public int cardinality(int i) {
        if (((LongBitSet) this.next) == null) {
            return i >= 64 ? Long.bitCount(this.bits) : Long.bitCount(this.bits & ((1L << i) - 1));
        }
        if (i < 64) {
            return Long.bitCount(this.bits & ((1L << i) - 1));
        }
        int rest = ((LongBitSet) this.next).cardinality(i - 64);
        return Long.bitCount(this.bits) + rest;
    }

    public void clear(int i) {
        if (i >= 64) {
            if (((LongBitSet) this.next) != null) {
                ((LongBitSet) this.next).clear(i - 64);
            }
        } else {
            this.bits &= ~(1L << i);
        }
    }

    public void clearAll() {
        this.bits = 0L;
        if (((LongBitSet) this.next) != null) {
            ((LongBitSet) this.next).clearAll();
        }
    }

    /**
     * Reading past the last node appends an empty node, so such reads return false but still grow
     * the chain.
     */
    public boolean get(int i) {
        if (i >= 64) {
            allocateNext();
            return ((LongBitSet) this.next).get(i - 64);
        }
        return ((this.bits >> i) & 1) != 0;
    }

    public void insert(int i, boolean value) {
        if (i >= 64) {
            allocateNext();
            ((LongBitSet) this.next).insert(i - 64, value);
            return;
        }
        // Bit 63 is captured before the shift pushes it out, so it can be inserted at position 0
        // of the next node.
        boolean carry = (this.bits & Long.MIN_VALUE) != 0;
        long lowMask = (1L << i) - 1;
        // Bits at or above i move up one and lower bits stay put; e.g. bits 0b101 with i 1 gives
        // 0b1001, after which bit i is written from value.
        this.bits = ((this.bits & (~lowMask)) << 1) | (this.bits & lowMask);
        if (value) {
            set(i);
        } else {
            clear(i);
        }
        // When a next node exists the carry is pushed even if false, so that node's bits shift up
        // too and positions stay aligned.
        if (carry || ((LongBitSet) this.next) != null) {
            allocateNext();
            ((LongBitSet) this.next).insert(0, carry);
        }
    }

    public boolean remove(int i) {
        if (i >= 64) {
            allocateNext();
            return ((LongBitSet) this.next).remove(i - 64);
        }
        long lowMask = (1L << i) - 1;
        long removedBit = (1L << i) & this.bits;
        this.bits &= ~(1L << i);
        // Bit i is already cleared, so rotating the upper part right moves each higher bit down
        // one and leaves bit 63 zero; e.g. bits 0b1110 with i 1 becomes 0b110.
        this.bits = (this.bits & lowMask) | Long.rotateRight(this.bits & (~lowMask), 1);
        // Bit 63 is refilled from the next node's bit 0, which that node then removes, shifting
        // the rest of the chain down.
        if (((LongBitSet) this.next) != null) {
            if (((LongBitSet) this.next).get(0)) {
                set(63);
            }
            ((LongBitSet) this.next).remove(0);
        }
        return removedBit != 0;
    }

    public void set(int i) {
        if (i >= 64) {
            allocateNext();
            ((LongBitSet) this.next).set(i - 64);
        } else {
            this.bits |= 1L << i;
        }
    }

    @Override
    public String toString() {
        // Kind 1 nodes print later nodes first, joined by "xx", so the highest bits appear on the
        // left.
        switch (this.kind) {
            case 1:
                if (((LongBitSet) this.next) == null) {
                    return Long.toBinaryString(this.bits);
                }
                return ((LongBitSet) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
