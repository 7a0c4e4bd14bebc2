package unnamed;

import java.util.Arrays;

/**
 * <p>Simple bit vector implementation, it support bitwise read and write
 *
 */
public final class BitVector implements Cloneable {

  /**
   * Size of the bit vector in bits
   */
  public int size;

  /**
   * Bit n is stored in bits[n / 32] at bit n % 32, least significant first. For example, bit 37 is
   * in bits[1] under mask 1 << 5.
   */
  public int[] bits;

  public BitVector() {
    size = 0;
    bits = new int[1];
  }

  /**
   *
   * Reads a bit from the Vector
   *
   * @param bit
   *          The number of the bit to read
   * @return true if the bit is nonzero, otherwise false
   */
  public boolean getBit(int bit) {
    // Only the backing array bounds the index, not size. An index past the array throws
    // ArrayIndexOutOfBoundsException.
    return ((bits[bit / 32] & (1 << (bit & 0x1F))) != 0);
  }

  /**
   *
   * Appends a bit at the end of vector
   *
   * @param value
   *          Value to append
   */
  public void appendBit(boolean value) {
    ensureCapacity(size + 1);

    if (value) {
      // Only 1 bits are written, so the code relies on every bit at or beyond size still being 0.
      bits[size / 32] |= (1 << (size & 0x1F));
    }
    ++size;
  }

  /**
   *
   * Appends trailing bits of an integer to the vector
   *
   * @param value
   *          Integer to append
   * @param numBits
   *          Number of bits, between 0 and 32
   * @throws IllegalArgumentException
   *           If numBits is not between 0 and 32 inclusive
   */
  public void appendBits(int value, int numBits) {
    // Bits are appended most significant first, so appendBits(0b101, 3) appends 1, 0, 1.
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }

    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  /**
   * Grows the backing array so that it can hold at least the given number of bits
   *
   * @param size int : Number of bits to hold
   */
  public final void ensureCapacity(int size) {
    // bits.length << 5 is the capacity in bits. Growth rounds up to whole ints, so 33 bits need 2
    // ints.
    if (size > (bits.length << 5)) {
      int[] newBits = new int[(size + 31) / 32];
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      this.bits = newBits;
    }
  }

  /**
   * Appends a bit suffix to the vector
   *
   * @param other
   *          BitVecttor to append
   */
  public void appendAll(BitVector other) {
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      appendBit(other.getBit(i));
    }
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Cloning the array means the copy never shares storage with this vector.
    return new BitVector(bits.clone(), size);
  }

  /**
   * The array is used without copying. size must not exceed bits.length * 32.
   */
  public BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BitVector)) {
      return false;
    }

    BitVector other = (BitVector) obj;
    // Whole arrays are compared, so equal bits held in arrays of different length compare unequal.
    return (size == other.size && Arrays.equals(bits, other.bits));
  }

  /**
   * Returns how many bytes are required to hold the bits
   *
   * @return Returns the total number of bytes used by the array
   */
  public int sizeInBytes() {
    // Rounds up to whole bytes, so 9 bits need 2 bytes.
    return (size + 7) >> 3;
  }

  @Override
  public int hashCode() {
    return size * 31 + Arrays.hashCode(bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + size / 8 + 1);
    for (int i = 0; i < size; i++) {
      // A space precedes every group of 8, including the first. For example, 10 set bits print as
      // " XXXXXXXX XX".
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
