/*
 * Reformats a stored string into groups separated by single spaces, with three or four characters
 * per group. A caller first stores text through one of two length-checked setters, which write the
 * shared input field. It then calls groupByThree or groupByFour, which read input and write the
 * result into formatted; both fields are public and can also be read or assigned directly. Each
 * grouping method picks a hard-coded case by exact length, builds a char array with spaces at
 * fixed slots and copies the characters around them with System.arraycopy. The three-way grouping
 * handles lengths 4 to 21, matching setBoundedInput, while the four-way grouping handles multiples
 * of 4 from 4 to 64, matching setInput's upper limit.
 */
package app.grouping;

/**
 * An instance holds no state beyond the two public fields, so it can be reused: each call
 * overwrites input or formatted. Nothing links a formatted value to the input it came from once
 * input changes, because the setters never clear formatted.
 */
public final class TextGrouper {

	/**
	 * input is null until a setter accepts a string or it is assigned directly. Both grouping
	 * methods call input.length() first, so calling them before that throws NullPointerException,
	 * which their catch blocks do not intercept, and formatted keeps its earlier value. formatted
	 * stays null until a grouping method succeeds.
	 */
	public String input, formatted;

	/**
	 * Sets nothing, so both fields start as null.
	 */
	public TextGrouper() {

	}

	// Accepts inputs of 5 to 64 characters; other lengths are ignored.
	public void setInput(String str) {
		// A rejected string leaves the previous input in place and gives no signal, so the caller
		// cannot tell whether the value changed. A null argument throws NullPointerException from
		// length(). For example, a 3-character string is ignored and a 64-character one is stored.
		// formatted is not touched, so it still shows the result for the earlier input until a
		// grouping method runs again.
		if (str.length() > 4 && str.length() < 65) {
			input = str;
		}
	}

	// Accepts inputs of 4 to 21 characters; other lengths are ignored.
	public void setBoundedInput(String str) {
		// This setter writes the same input field as setInput, so whichever runs last wins. Its
		// range of 4 to 21 is exactly the set of lengths groupByThree has cases for, so text
		// stored here never reaches that method's default branch. groupByFour only reformats the
		// multiples 4, 8, 12, 16 and 20 from this range.
		if (str.length() > 3 && str.length() < 22) {
			input = str;
		}
	}

	// Splits the input into space-separated groups of three, the shorter group first.
	public void groupByThree() {
		// The single try covers all three remainder branches, so an IllegalStateException from any
		// default case passes through the one catch below. A NullPointerException from a null
		// input is not caught there.
		try {
			// The remainder of the length by 3 sets the size of the leading group: 0 gives a full
			// group of three, 1 gives a single character and 2 gives two, and every later group
			// has three. Each result has length n + ceil(n/3) - 1, with one space between each
			// pair of groups.
			if (input.length() % 3 == 0) {
				// chars is a fresh copy of input's characters, and the arraycopy calls read from
				// it; input itself is never modified.
				char[] chars = input.toCharArray();
				// Only lengths 6 to 21 have cases here. Other lengths with remainder 0, such as 3
				// or 0 by direct assignment or 24 and above from setInput, reach the default and
				// throw.
				switch (input.length()) {
				case 6: {
					// For 6 characters, a 7-slot array gets a space at index 3, the first three
					// characters at 0 to 2 and the last three at 4 to 6, so "abcdef" becomes "abc
					// def". Every slot is written. An unfilled char slot would keep the zero char
					// and end up inside the string.
					char[] split = new char[7];
					split[3] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 9: {
					// For 9 characters the spaces fall at 3 and 7 and the groups start at 0, 4 and
					// 8. Each further group moves the destination on by 4, one slot for the space,
					// while the source moves on by 3.
					char[] split = new char[11];
					split[3] = ' ';
					split[7] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					System.arraycopy(chars, 6, split, 8, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 12: {
					char[] split = new char[15];
					split[3] = ' ';
					split[7] = ' ';
					split[11] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					System.arraycopy(chars, 6, split, 8, 3);
					System.arraycopy(chars, 9, split, 12, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 15: {
					char[] split = new char[19];
					split[3] = ' ';
					split[7] = ' ';
					split[11] = ' ';
					split[15] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					System.arraycopy(chars, 6, split, 8, 3);
					System.arraycopy(chars, 9, split, 12, 3);
					System.arraycopy(chars, 12, split, 16, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 18: {
					char[] split = new char[23];
					split[3] = ' ';
					split[7] = ' ';
					split[11] = ' ';
					split[15] = ' ';
					split[19] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					System.arraycopy(chars, 6, split, 8, 3);
					System.arraycopy(chars, 9, split, 12, 3);
					System.arraycopy(chars, 12, split, 16, 3);
					System.arraycopy(chars, 15, split, 20, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 21: {
					// This is the largest case with remainder 0: 21 characters become 7 groups in
					// 27 slots, with spaces at 3, 7, 11, 15, 19 and 23.
					char[] split = new char[27];
					split[3] = ' ';
					split[7] = ' ';
					split[11] = ' ';
					split[15] = ' ';
					split[19] = ' ';
					split[23] = ' ';
					System.arraycopy(chars, 0, split, 0, 3);
					System.arraycopy(chars, 3, split, 4, 3);
					System.arraycopy(chars, 6, split, 8, 3);
					System.arraycopy(chars, 9, split, 12, 3);
					System.arraycopy(chars, 12, split, 16, 3);
					System.arraycopy(chars, 15, split, 20, 3);
					System.arraycopy(chars, 18, split, 24, 3);
					formatted = String.valueOf(split);
					break;
				}
				default:
					// The message carries the length that had no matching case.
					throw new IllegalStateException("Valor inesperado: " + input.length());
				}
			} else if (input.length() % 3 == 1) {
				// With remainder 1 the lead group is a single character, so the first space sits
				// at index 1 and later spaces follow every 4 slots.
				char[] chars = input.toCharArray();
				switch (input.length()) {
				case 4: {
					// For 4 characters, "abcd" becomes "a bcd" in 5 slots. Only setBoundedInput or
					// direct assignment can supply this length, because setInput's minimum is 5.
					char[] split = new char[5];
					split[1] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 7: {
					// For 7 characters, the 9 slots hold 7 characters plus 2 spaces. Source
					// offsets 0, 1 and 4 land at 0, 2 and 6, so "abcdefg" becomes "a bcd efg".
					char[] split = new char[9];
					split[1] = ' ';
					split[5] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					System.arraycopy(chars, 4, split, 6, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 10: {
					char[] split = new char[13];
					split[1] = ' ';
					split[5] = ' ';
					split[9] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					System.arraycopy(chars, 4, split, 6, 3);
					System.arraycopy(chars, 7, split, 10, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 13: {
					char[] split = new char[17];
					split[1] = ' ';
					split[5] = ' ';
					split[9] = ' ';
					split[13] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					System.arraycopy(chars, 4, split, 6, 3);
					System.arraycopy(chars, 7, split, 10, 3);
					System.arraycopy(chars, 10, split, 14, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 16: {
					char[] split = new char[21];
					split[1] = ' ';
					split[5] = ' ';
					split[9] = ' ';
					split[13] = ' ';
					split[17] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					System.arraycopy(chars, 4, split, 6, 3);
					System.arraycopy(chars, 7, split, 10, 3);
					System.arraycopy(chars, 10, split, 14, 3);
					System.arraycopy(chars, 13, split, 18, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 19: {
					// This 19-character case is the largest with remainder 1. Lengths of 22 and
					// above with this remainder, which setInput accepts, reach the default.
					char[] split = new char[25];
					split[1] = ' ';
					split[5] = ' ';
					split[9] = ' ';
					split[13] = ' ';
					split[17] = ' ';
					split[21] = ' ';
					System.arraycopy(chars, 0, split, 0, 1);
					System.arraycopy(chars, 1, split, 2, 3);
					System.arraycopy(chars, 4, split, 6, 3);
					System.arraycopy(chars, 7, split, 10, 3);
					System.arraycopy(chars, 10, split, 14, 3);
					System.arraycopy(chars, 13, split, 18, 3);
					System.arraycopy(chars, 16, split, 22, 3);
					formatted = String.valueOf(split);
					break;
				}
				default:
					throw new IllegalStateException("Valor inesperado: " + input.length());
				}
			} else {
				// The remaining branch is remainder 2, where a two-character lead group puts the
				// first space at index 2.
				char[] chars = input.toCharArray();
				switch (input.length()) {
				case 5: {
					// For 5 characters, "abcde" becomes "ab cde". This is the shortest length
					// setInput accepts, and it has a case here.
					char[] split = new char[6];
					split[2] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 8: {
					// For 8 characters, 10 slots are needed. The copies read from offsets 0, 2 and
					// 5 and write to 0, 3 and 7, so "abcdefgh" becomes "ab cde fgh".
					char[] split = new char[10];
					split[2] = ' ';
					split[6] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					System.arraycopy(chars, 5, split, 7, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 11: {
					char[] split = new char[14];
					split[2] = ' ';
					split[6] = ' ';
					split[10] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					System.arraycopy(chars, 5, split, 7, 3);
					System.arraycopy(chars, 8, split, 11, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 14: {
					char[] split = new char[18];
					split[2] = ' ';
					split[6] = ' ';
					split[10] = ' ';
					split[14] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					System.arraycopy(chars, 5, split, 7, 3);
					System.arraycopy(chars, 8, split, 11, 3);
					System.arraycopy(chars, 11, split, 15, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 17: {
					char[] split = new char[22];
					split[2] = ' ';
					split[6] = ' ';
					split[10] = ' ';
					split[14] = ' ';
					split[18] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					System.arraycopy(chars, 5, split, 7, 3);
					System.arraycopy(chars, 8, split, 11, 3);
					System.arraycopy(chars, 11, split, 15, 3);
					System.arraycopy(chars, 14, split, 19, 3);
					formatted = String.valueOf(split);
					break;
				}
				case 20: {
					// This is the largest case with remainder 2. Lengths of 23 and above with this
					// remainder from setInput fall to the default and throw.
					char[] split = new char[26];
					split[2] = ' ';
					split[6] = ' ';
					split[10] = ' ';
					split[14] = ' ';
					split[18] = ' ';
					split[22] = ' ';
					System.arraycopy(chars, 0, split, 0, 2);
					System.arraycopy(chars, 2, split, 3, 3);
					System.arraycopy(chars, 5, split, 7, 3);
					System.arraycopy(chars, 8, split, 11, 3);
					System.arraycopy(chars, 11, split, 15, 3);
					System.arraycopy(chars, 14, split, 19, 3);
					System.arraycopy(chars, 17, split, 23, 3);
					formatted = String.valueOf(split);
					break;
				}
				default:
					throw new IllegalStateException("Valor inesperado: " + input.length());
				}
			}
		} catch (IllegalStateException e) {
			// The exception from a default branch goes on to the caller, and formatted is cleared
			// so that no earlier result stands for this input.
			formatted = null;
			// Rethrowing the same object keeps its message and stack trace for the caller.
			throw e;
		}
	}

	// Splits the input into space-separated groups of four; lengths not divisible by four are left untouched.
	public void groupByFour() {
		try {
			// A length that fails this divisibility test skips the whole block, so formatted is
			// not cleared. It may still hold a result built from an earlier input or by
			// groupByThree, unlike a failed case, which sets it to null.
			if (input.length() % 4 == 0) {
				char[] chars = input.toCharArray();
				// Cases run from 4 to 64, which covers every multiple of 4 that either setter
				// accepts. Four characters are a single group and need no space.
				switch (input.length()) {
				case 4: {
					// The same String reference is stored, which is enough because strings are
					// immutable and later setter calls replace input rather than change it.
					formatted = input;
					break;
				}
				case 8: {
					// For 8 characters there is one space at index 4 and the second group is
					// copied to slots 5 to 8, so "abcdefgh" becomes "abcd efgh". Throughout this
					// switch the result length is n + n/4 - 1.
					char[] split = new char[9];
					split[4] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 12: {
					// For 12 characters the spaces sit at 4 and 9. Each group plus its trailing
					// space takes 5 slots, so group k starts at 5k in the output and 4k in the
					// input: k = 2 copies from 8 to 10.
					char[] split = new char[14];
					split[4] = ' ';
					split[9] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 16: {
					char[] split = new char[19];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 20: {
					char[] split = new char[24];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 24: {
					char[] split = new char[29];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 28: {
					char[] split = new char[34];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 32: {
					char[] split = new char[39];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 36: {
					// For 36 characters there are 9 groups and 8 spaces, giving 44 slots, with the
					// last group copied from offset 32 to 40.
					char[] split = new char[44];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 40: {
					char[] split = new char[49];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 44: {
					char[] split = new char[54];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 48: {
					char[] split = new char[59];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					split[54] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					System.arraycopy(chars, 44, split, 55, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 52: {
					char[] split = new char[64];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					split[54] = ' ';
					split[59] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					System.arraycopy(chars, 44, split, 55, 4);
					System.arraycopy(chars, 48, split, 60, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 56: {
					char[] split = new char[69];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					split[54] = ' ';
					split[59] = ' ';
					split[64] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					System.arraycopy(chars, 44, split, 55, 4);
					System.arraycopy(chars, 48, split, 60, 4);
					System.arraycopy(chars, 52, split, 65, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 60: {
					char[] split = new char[74];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					split[54] = ' ';
					split[59] = ' ';
					split[64] = ' ';
					split[69] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					System.arraycopy(chars, 44, split, 55, 4);
					System.arraycopy(chars, 48, split, 60, 4);
					System.arraycopy(chars, 52, split, 65, 4);
					System.arraycopy(chars, 56, split, 70, 4);
					formatted = String.valueOf(split);
					break;
				}
				case 64: {
					// The 64-character case is the longest setInput accepts. Its 16 groups and 15
					// spaces make 79 slots, and the last group is copied from offset 60 to 75.
					char[] split = new char[79];
					split[4] = ' ';
					split[9] = ' ';
					split[14] = ' ';
					split[19] = ' ';
					split[24] = ' ';
					split[29] = ' ';
					split[34] = ' ';
					split[39] = ' ';
					split[44] = ' ';
					split[49] = ' ';
					split[54] = ' ';
					split[59] = ' ';
					split[64] = ' ';
					split[69] = ' ';
					split[74] = ' ';
					System.arraycopy(chars, 0, split, 0, 4);
					System.arraycopy(chars, 4, split, 5, 4);
					System.arraycopy(chars, 8, split, 10, 4);
					System.arraycopy(chars, 12, split, 15, 4);
					System.arraycopy(chars, 16, split, 20, 4);
					System.arraycopy(chars, 20, split, 25, 4);
					System.arraycopy(chars, 24, split, 30, 4);
					System.arraycopy(chars, 28, split, 35, 4);
					System.arraycopy(chars, 32, split, 40, 4);
					System.arraycopy(chars, 36, split, 45, 4);
					System.arraycopy(chars, 40, split, 50, 4);
					System.arraycopy(chars, 44, split, 55, 4);
					System.arraycopy(chars, 48, split, 60, 4);
					System.arraycopy(chars, 52, split, 65, 4);
					System.arraycopy(chars, 56, split, 70, 4);
					System.arraycopy(chars, 60, split, 75, 4);
					formatted = String.valueOf(split);
					break;
				}
				default:
					// This is reached for multiples of 4 above 64, which only direct assignment of
					// input can produce.
					throw new IllegalStateException("Valor inesperado: " + input.length());
				}
			}
		} catch (IllegalStateException e) {
			// As in groupByThree, formatted is cleared and the failure goes on to the caller.
			formatted = null;
			// Rethrowing keeps the original exception, so callers see the same message with the
			// unexpected length as groupByThree reports.
			throw e;
		}
	}
}
