/*
 * Applies a fixed, straight-line network of XOR, AND, AND-NOT and OR operations to the numbered
 * words of the CipherState given to the constructor, rewriting them in place on every processBlock
 * call. Only bitwise operators appear, so each bit position of the words is worked out as its own
 * copy of the same boolean circuit. Some words are XORed into their own earlier contents, so the
 * state one call leaves behind is the next call's input. Others are assigned before they are read
 * and serve as scratch. The order of statements carries the whole computation: words are reused as
 * temporaries many times, so moving, dropping or duplicating any assignment changes what later
 * statements read.
 */
package unnamed;

/**
 * Package-private and final, so it can be named only inside this package and cannot be subclassed;
 * the single override below is the only behaviour an instance has.
 */
final class BlockTransformImpl implements BlockTransform {
    /**
     * The object whose words processBlock reads and overwrites; the method declares no locals, so
     * every intermediate value also lives here. It is assigned only by the constructor in the code
     * shown, and whatever the words hold when a call starts are that call's inputs.
     */
    private CipherState state;

    /**
     * Keeps the given reference as is, without copying it and without a null check; a null state
     * fails only later, with a NullPointerException at the first field access in processBlock. The
     * caller must fill the words before the first call.
     */
    BlockTransformImpl(CipherState state) {
        this.state = state;
    }

    // Runs the fixed boolean network over the words of the shared state; the byte arrays are not touched here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        {
            // The first three steps compute w140 ^ (w164 & ~(w81 ^ w83)), using w83 as scratch,
            // and must run before w81 and w140 are reassigned below. One bit with w81=1, w83=1,
            // w164=1, w140=0 gives 0, then 1, then 1. The result is XORed into w31, whose value
            // from before the call is read, so w31 carries over between calls.
            this.state.w83 = this.state.w81 ^ this.state.w83;
            this.state.w83 = this.state.w164 & ~this.state.w83;
            this.state.w83 = this.state.w140 ^ this.state.w83;
            this.state.w31 = this.state.w83 ^ this.state.w31;
            // w15, w63 and w39 are read throughout the method but never assigned in it. Here w140
            // becomes w63 | w31, w81 their AND and w155 their XOR, so at this point w140 equals
            // w81 ^ w155; with w63=1100 and w31=1010 (binary), w140=1110, w81=1000 and w155=0110.
            this.state.w83 = this.state.w15 | this.state.w31;
            this.state.w140 = this.state.w63 | this.state.w31;
            this.state.w81 = this.state.w31 & this.state.w63;
            this.state.w18 = this.state.w39 & this.state.w81;
            this.state.w155 = this.state.w63 ^ this.state.w31;
            // w39 & ~w155 marks bits where w39 is set and w63 equals w31; with w39=0011 and
            // w155=0110 that mask is 0001, and XORing it into w140=1110 gives w153=1111. w153 is
            // not reassigned afterwards and is read only once w55 is known.
            this.state.w153 = this.state.w39 & ~this.state.w155;
            this.state.w153 = this.state.w140 ^ this.state.w153;
            // XORing a word with its AND against w39 clears exactly the bits w39 has set, so w48
            // ends as w155 & ~w39; with w155=0110 and w39=0011 the AND is 0010 and w48 is 0100.
            this.state.w48 = this.state.w39 & this.state.w155;
            this.state.w48 = this.state.w155 ^ this.state.w48;
            // w160 stores the same mask that went into w153, unmixed; it stays untouched until the
            // w55 gates rebuild w179 from it.
            this.state.w160 = this.state.w39 & ~this.state.w155;
            this.state.w95 = this.state.w155 ^ this.state.w39;
            this.state.w58 = this.state.w39 & ~this.state.w31;
            this.state.w178 = this.state.w39 & this.state.w31;
            this.state.w178 = this.state.w140 ^ this.state.w178;
            // w140 is rebuilt only after w153 and w178 have read the OR. Since w81 still holds w31
            // & w63, the result is w31 & (w39 ^ w63). With w31=1010, w39=0011 and w63=1100: w39 &
            // w31=0010, and XOR with 1000 gives 1010, which matches 1010 & 1111.
            this.state.w140 = this.state.w39 & this.state.w31;
            this.state.w140 = this.state.w81 ^ this.state.w140;
            // w81 may be reused only after the line above has read w31 & w63 from it; this new
            // value, w31 & w15, is consumed once w7 is known.
            this.state.w81 = this.state.w31 & this.state.w15;
            // The words w178 to w188 are each assigned before their first read in this method, so
            // values left from an earlier call do not matter and they act as scratch. Here w181 is
            // (w63 & ~w31) | w31, which reduces to w63 | w31: with w63=1100 and w31=1010,
            // w179=0100 and w181=1110.
            this.state.w179 = this.state.w63 & ~this.state.w31;
            this.state.w180 = this.state.w39 & ~this.state.w179;
            this.state.w181 = this.state.w179 | this.state.w31;
            this.state.w182 = this.state.w39 & this.state.w181;
            this.state.w182 = this.state.w179 ^ this.state.w182;
            // w147 accumulates: its incoming value is XORed with w63 | w31. The result is read by
            // the w58, w140 and w186 gates under w55 before w147 is reused as scratch.
            this.state.w147 = this.state.w181 ^ this.state.w147;
            this.state.w181 = this.state.w39 & this.state.w181;
            this.state.w181 = this.state.w155 ^ this.state.w181;
            // w179 now holds the value w180 was first given, w39 & ~(w63 & ~w31); w180 is changed
            // just below, so the two differ from then on.
            this.state.w179 = this.state.w39 & ~this.state.w179;
            this.state.w155 = this.state.w39 & this.state.w31;
            this.state.w155 = this.state.w63 ^ this.state.w155;
            this.state.w183 = this.state.w39 & ~this.state.w31;
            // w184 holds the bits of w31 that are not in w63, so taking them out of w31 leaves
            // w185 equal to w31 & w63; with w31=1010 and w63=1100, w184=0010 and w185=1000.
            this.state.w184 = this.state.w31 & ~this.state.w63;
            this.state.w185 = this.state.w31 & ~this.state.w184;
            this.state.w180 = this.state.w185 ^ this.state.w180;
            // w85 absorbs w31 & w63 here and is next read once w47 is known; there w47 keeps its
            // bits where w85 is 0, and the result is then XORed with w179.
            this.state.w85 = this.state.w185 ^ this.state.w85;
            // A word XORed with another word ANDed against its complement gives their OR, so w185
            // becomes w184 | w39. The name is reused only after w180 and w85 have read its
            // previous value.
            this.state.w185 = this.state.w39 & ~this.state.w184;
            this.state.w185 = this.state.w184 ^ this.state.w185;
            this.state.w183 = this.state.w184 ^ this.state.w183;
            this.state.w186 = this.state.w39 & ~this.state.w184;
            this.state.w186 = this.state.w31 ^ this.state.w186;
            // w187 starts here as w184 ^ w39. It is reworked under w55, w8, w47 and w89 before it
            // becomes a long-lived operand.
            this.state.w187 = this.state.w184 ^ this.state.w39;
            // An independent chain starts here. w145 absorbs w24, read with its entry value
            // because w24 is XORed into only much later. w188 only carries w170 ^ (w40 & ~(w62 ^
            // (w145 & w149))) into w107, and w107 is then XORed into w37.
            this.state.w145 = this.state.w24 ^ this.state.w145;
            this.state.w188 = this.state.w145 & this.state.w149;
            this.state.w188 = this.state.w62 ^ this.state.w188;
            this.state.w188 = this.state.w40 & ~this.state.w188;
            this.state.w188 = this.state.w170 ^ this.state.w188;
            this.state.w107 = this.state.w188 ^ this.state.w107;
            this.state.w37 = this.state.w107 ^ this.state.w37;
            // w120 mixes its own entry value with w145, then w40 and w77, and loses the bits where
            // w32 is set. w32 is read here with its entry value, before it is updated further
            // down. The sum with w103, which has just absorbed w25 ^ w145, is XORed into w89.
            this.state.w120 = this.state.w145 ^ this.state.w120;
            this.state.w120 = this.state.w40 & ~this.state.w120;
            this.state.w120 = this.state.w77 ^ this.state.w120;
            this.state.w120 = this.state.w120 & ~this.state.w32;
            this.state.w25 = this.state.w145 ^ this.state.w25;
            this.state.w103 = this.state.w25 ^ this.state.w103;
            this.state.w120 = this.state.w103 ^ this.state.w120;
            this.state.w89 = this.state.w120 ^ this.state.w89;
            // w0 is masked by w129 before w129 is updated later in the method; with w0=0111 and
            // w129=0101 the result is 0010. This masked w0 is read again by the w19 and w71 chains
            // and is overwritten only after the last of those reads.
            this.state.w0 = this.state.w0 & ~this.state.w129;
            this.state.w169 = this.state.w0 ^ this.state.w169;
            this.state.w109 = this.state.w169 ^ this.state.w109;
            this.state.w109 = this.state.w75 & ~this.state.w109;
            this.state.w109 = this.state.w16 ^ this.state.w109;
            // w42 is updated here and gates much of what follows. It is XORed a second time, with
            // w74, further down, so steps between the two updates see this value and steps after
            // see the twice-updated word. w109 is reused at once for w152 ^ w42.
            this.state.w42 = this.state.w109 ^ this.state.w42;
            this.state.w109 = this.state.w152 ^ this.state.w42;
            // In this group each word takes its own entry value or another input, gated by the new
            // w42, and most are then gated by w26. w26 is read with its entry value because it is
            // updated only near the end.
            this.state.w80 = this.state.w42 & ~this.state.w80;
            this.state.w141 = this.state.w42 & this.state.w141;
            this.state.w141 = this.state.w151 ^ this.state.w141;
            this.state.w141 = this.state.w26 & ~this.state.w141;
            this.state.w151 = this.state.w42 & ~this.state.w34;
            this.state.w151 = this.state.w13 ^ this.state.w151;
            this.state.w151 = this.state.w26 & this.state.w151;
            this.state.w13 = this.state.w42 & this.state.w50;
            this.state.w13 = this.state.w59 ^ this.state.w13;
            this.state.w144 = this.state.w42 & this.state.w144;
            this.state.w144 = this.state.w26 & this.state.w144;
            this.state.w144 = this.state.w80 ^ this.state.w144;
            // ORing with w124 sets every bit where w124 is set. w124 is read with its entry value
            // by all of these ORs and is updated only later, so they must stay ahead of that
            // update.
            this.state.w144 = this.state.w124 | this.state.w144;
            this.state.w78 = this.state.w42 & this.state.w78;
            this.state.w78 = this.state.w138 ^ this.state.w78;
            this.state.w27 = this.state.w42 & this.state.w27;
            this.state.w27 = this.state.w26 & ~this.state.w27;
            this.state.w165 = this.state.w42 & ~this.state.w165;
            this.state.w165 = this.state.w152 ^ this.state.w165;
            this.state.w165 = this.state.w26 & ~this.state.w165;
            this.state.w165 = this.state.w78 ^ this.state.w165;
            this.state.w165 = this.state.w124 | this.state.w165;
            this.state.w52 = this.state.w42 & ~this.state.w52;
            this.state.w52 = this.state.w137 ^ this.state.w52;
            // w141, w165 and w7 form a cascade of XORs, each absorbing the one before. The new w7
            // therefore depends on every term of the w42 group and on the entry values of w141,
            // w165 and w7.
            this.state.w141 = this.state.w52 ^ this.state.w141;
            this.state.w165 = this.state.w141 ^ this.state.w165;
            this.state.w7 = this.state.w165 ^ this.state.w7;
            // w81 still holds w31 & w15, so this keeps the bits of w7 where w31 and w15 are not
            // both set. The result waits untouched until the w83 and w23 steps.
            this.state.w81 = this.state.w7 & ~this.state.w81;
            // The new w7 and w37 are combined in the basic ways: w165 = w7 & ~w37, w141 = w37 |
            // w7, w52 = w141 & ~w37 (which reduces to the same value as w165), w137 = w7 & w37 and
            // w78 = w37 & ~w7. With w7=1100 and w37=1010 these give 0100, 1110, 0100, 1000 and
            // 0010.
            this.state.w165 = this.state.w7 & ~this.state.w37;
            this.state.w141 = this.state.w37 | this.state.w7;
            this.state.w52 = this.state.w141 & ~this.state.w37;
            this.state.w137 = this.state.w7 & this.state.w37;
            this.state.w78 = this.state.w37 & ~this.state.w7;
            // w79 and w110 follow the same pattern as above, gated by w42 and w26. Their sum with
            // w151, widened by w124, is XORed into w47.
            this.state.w79 = this.state.w42 & this.state.w79;
            this.state.w79 = this.state.w106 ^ this.state.w79;
            this.state.w151 = this.state.w79 ^ this.state.w151;
            this.state.w151 = this.state.w124 | this.state.w151;
            this.state.w110 = this.state.w42 & ~this.state.w110;
            this.state.w110 = this.state.w116 ^ this.state.w110;
            this.state.w110 = this.state.w26 & this.state.w110;
            this.state.w110 = this.state.w13 ^ this.state.w110;
            this.state.w151 = this.state.w110 ^ this.state.w151;
            this.state.w47 = this.state.w151 ^ this.state.w47;
            // Here w47 keeps its bits where w85 is 0; for example w47=1100 and w85=1010 give 0100.
            this.state.w85 = this.state.w47 & ~this.state.w85;
            // w166, w142 and w73 combine into a word that keeps only the bits where w124 is 0, and
            // that word is XORed into w161.
            this.state.w166 = this.state.w42 & this.state.w166;
            this.state.w166 = this.state.w35 ^ this.state.w166;
            this.state.w166 = this.state.w26 & this.state.w166;
            this.state.w166 = this.state.w109 ^ this.state.w166;
            this.state.w142 = this.state.w42 & ~this.state.w142;
            this.state.w142 = this.state.w118 ^ this.state.w142;
            this.state.w73 = this.state.w42 & ~this.state.w73;
            this.state.w73 = this.state.w69 ^ this.state.w73;
            this.state.w73 = this.state.w26 & ~this.state.w73;
            this.state.w73 = this.state.w142 ^ this.state.w73;
            this.state.w73 = this.state.w73 & ~this.state.w124;
            this.state.w73 = this.state.w166 ^ this.state.w73;
            this.state.w161 = this.state.w73 ^ this.state.w161;
            // w73 is set to w161 | w134 and left untouched until the w117 block mixes w147 into
            // it. Like w63, w134 is read throughout the method but never assigned in it.
            this.state.w73 = this.state.w161 | this.state.w134;
            // w3 and w27 are built from entry values gated by w42 and w26. w138 is read here with
            // its entry value, before it is reassigned from w38 & w43. Together with w144 they
            // form the word XORed into w21.
            this.state.w3 = this.state.w3 & ~this.state.w42;
            this.state.w3 = this.state.w138 ^ this.state.w3;
            this.state.w27 = this.state.w3 ^ this.state.w27;
            this.state.w144 = this.state.w27 ^ this.state.w144;
            this.state.w21 = this.state.w144 ^ this.state.w21;
            // w117 is read with its entry value here and in the w114 chain. It is updated only
            // much later, after which it gates a long run of steps.
            this.state.w19 = this.state.w19 & ~this.state.w0;
            this.state.w19 = this.state.w117 & ~this.state.w19;
            this.state.w19 = this.state.w131 ^ this.state.w19;
            this.state.w128 = this.state.w19 ^ this.state.w128;
            // w38 is updated here and becomes the main gate of the following block. It is XORed
            // again later with w173, so every read between the two updates sees this value.
            this.state.w38 = this.state.w128 ^ this.state.w38;
            this.state.w128 = this.state.w38 & ~this.state.w66;
            this.state.w128 = this.state.w43 ^ this.state.w128;
            // The same intermediate is split by w54: w19 keeps its bits where w54 is clear, and
            // w128 is widened with every bit of w54. With w128=0110 and w54=0011, w19=0100 and
            // w128=0111. w54 is read with its entry value until its own update.
            this.state.w19 = this.state.w128 & ~this.state.w54;
            this.state.w128 = this.state.w54 | this.state.w128;
            // w131 holds w157 ^ w38 for three uses: its copy without w54's bits seeds w144, it is
            // XORed into w111, and it is read again in the w68 chain before w131 is reused.
            this.state.w131 = this.state.w157 ^ this.state.w38;
            this.state.w144 = this.state.w131 & ~this.state.w54;
            this.state.w111 = this.state.w131 ^ this.state.w111;
            this.state.w27 = this.state.w125 ^ this.state.w38;
            this.state.w27 = this.state.w27 & ~this.state.w54;
            this.state.w3 = this.state.w38 & this.state.w164;
            this.state.w3 = this.state.w43 ^ this.state.w3;
            // w88 and w90 combine their own entry values with w38. w17 must be read here, before
            // it is reassigned from w68 | w38 a few steps on.
            this.state.w88 = this.state.w88 | this.state.w38;
            this.state.w88 = this.state.w17 ^ this.state.w88;
            this.state.w143 = this.state.w38 | this.state.w143;
            this.state.w143 = this.state.w104 ^ this.state.w143;
            this.state.w143 = this.state.w132 | this.state.w143;
            // w57's entry value is read here and once more when it is ORed with w38, before the
            // chain turns w57 into scratch. w100 absorbs w57 ^ w38.
            this.state.w104 = this.state.w57 ^ this.state.w38;
            this.state.w100 = this.state.w104 ^ this.state.w100;
            this.state.w104 = this.state.w38 & ~this.state.w164;
            this.state.w104 = this.state.w157 ^ this.state.w104;
            this.state.w90 = this.state.w90 | this.state.w38;
            this.state.w90 = this.state.w96 ^ this.state.w90;
            this.state.w17 = this.state.w68 | this.state.w38;
            this.state.w17 = this.state.w132 | this.state.w17;
            // w138 and w166 now become scratch derived from w38 & w43. The earlier reads of w138
            // needed its entry value, so this assignment must not move above them.
            this.state.w138 = this.state.w38 & this.state.w43;
            this.state.w166 = this.state.w138 & ~this.state.w54;
            // XORing w30 with w38 & w30 leaves w30 & ~w38; with w30=0110 and w38=0101 the AND is
            // 0100 and the result is 0010. It is XORed into w144, which still holds w131 & ~w54.
            this.state.w142 = this.state.w38 & this.state.w30;
            this.state.w142 = this.state.w30 ^ this.state.w142;
            this.state.w144 = this.state.w142 ^ this.state.w144;
            this.state.w142 = this.state.w38 & ~this.state.w91;
            this.state.w142 = this.state.w43 ^ this.state.w142;
            this.state.w19 = this.state.w142 ^ this.state.w19;
            this.state.w19 = this.state.w76 | this.state.w19;
            this.state.w146 = this.state.w38 & this.state.w146;
            this.state.w146 = this.state.w126 ^ this.state.w146;
            // w133 is read with its entry value here and again when it is reassigned from w38 &
            // ~w133 below. The chain nests w92, w132, w113, w56 and w100 into a word that is XORed
            // into w112.
            this.state.w142 = this.state.w133 & ~this.state.w38;
            this.state.w142 = this.state.w92 ^ this.state.w142;
            this.state.w142 = this.state.w142 & ~this.state.w132;
            this.state.w142 = this.state.w113 ^ this.state.w142;
            this.state.w142 = this.state.w56 & ~this.state.w142;
            this.state.w142 = this.state.w100 ^ this.state.w142;
            this.state.w112 = this.state.w142 ^ this.state.w112;
            this.state.w142 = this.state.w38 & this.state.w30;
            this.state.w142 = this.state.w142 & ~this.state.w54;
            this.state.w100 = this.state.w38 & ~this.state.w30;
            this.state.w100 = this.state.w43 ^ this.state.w100;
            this.state.w100 = this.state.w100 & ~this.state.w54;
            this.state.w100 = this.state.w104 ^ this.state.w100;
            // The AND-NOT with w76 and the OR with w46 use the entry values of both. This w100 is
            // kept until it joins w19 in the word XORed into w9.
            this.state.w100 = this.state.w100 & ~this.state.w76;
            this.state.w100 = this.state.w3 ^ this.state.w100;
            this.state.w100 = this.state.w46 | this.state.w100;
            this.state.w3 = this.state.w38 & this.state.w126;
            this.state.w17 = this.state.w3 ^ this.state.w17;
            this.state.w17 = this.state.w56 & this.state.w17;
            this.state.w3 = this.state.w38 & ~this.state.w164;
            this.state.w3 = this.state.w139 ^ this.state.w3;
            this.state.w104 = this.state.w54 | this.state.w3;
            this.state.w142 = this.state.w3 ^ this.state.w142;
            // w150 combines its entry value with w38, w87 and w132 and then with w88 from above.
            // w88 is reused only after this step reads it.
            this.state.w150 = this.state.w150 | this.state.w38;
            this.state.w150 = this.state.w87 ^ this.state.w150;
            this.state.w150 = this.state.w150 & ~this.state.w132;
            this.state.w150 = this.state.w88 ^ this.state.w150;
            this.state.w88 = this.state.w38 & this.state.w164;
            this.state.w88 = this.state.w139 ^ this.state.w88;
            // w27 still holds (w125 ^ w38) & ~w54. XORing in the new w88 and w144, with ORs by w76
            // and w46 in between, gives the word later combined into w61.
            this.state.w27 = this.state.w88 ^ this.state.w27;
            this.state.w27 = this.state.w76 | this.state.w27;
            this.state.w27 = this.state.w144 ^ this.state.w27;
            this.state.w27 = this.state.w27 | this.state.w46;
            // w139 is read with its entry value in this and the nearby steps, before it is
            // reassigned from w61 further down.
            this.state.w144 = this.state.w38 & this.state.w157;
            this.state.w144 = this.state.w139 ^ this.state.w144;
            this.state.w65 = this.state.w38 & this.state.w65;
            this.state.w65 = this.state.w70 ^ this.state.w65;
            this.state.w143 = this.state.w65 ^ this.state.w143;
            this.state.w65 = this.state.w38 & ~this.state.w139;
            this.state.w65 = this.state.w157 ^ this.state.w65;
            this.state.w148 = this.state.w65 ^ this.state.w148;
            this.state.w166 = this.state.w65 ^ this.state.w166;
            this.state.w166 = this.state.w166 & ~this.state.w76;
            // The result of this chain is XORed into w51, and w57 is rebuilt at once from w38 and
            // w30, so w51 is the only word where this value survives.
            this.state.w57 = this.state.w57 | this.state.w38;
            this.state.w57 = this.state.w70 ^ this.state.w57;
            this.state.w57 = this.state.w132 | this.state.w57;
            this.state.w57 = this.state.w90 ^ this.state.w57;
            this.state.w57 = this.state.w56 & this.state.w57;
            this.state.w57 = this.state.w143 ^ this.state.w57;
            this.state.w51 = this.state.w57 ^ this.state.w51;
            // w91's entry value is read here. w91 is then reused for a chain that ends ORed with
            // w46 and is kept until the w125 step XORs it.
            this.state.w57 = this.state.w38 & this.state.w30;
            this.state.w57 = this.state.w91 ^ this.state.w57;
            this.state.w91 = this.state.w54 & ~this.state.w57;
            this.state.w91 = this.state.w65 ^ this.state.w91;
            this.state.w91 = this.state.w91 & ~this.state.w76;
            this.state.w91 = this.state.w142 ^ this.state.w91;
            this.state.w91 = this.state.w46 | this.state.w91;
            this.state.w57 = this.state.w54 | this.state.w57;
            this.state.w57 = this.state.w138 ^ this.state.w57;
            this.state.w57 = this.state.w76 | this.state.w57;
            this.state.w57 = this.state.w148 ^ this.state.w57;
            this.state.w57 = this.state.w57 & ~this.state.w46;
            // w148, w19 and w100 are summed in turn and XORed into w9. w148 still depends on the
            // entry value of w66, which is overwritten only later.
            this.state.w148 = this.state.w38 & ~this.state.w66;
            this.state.w148 = this.state.w54 | this.state.w148;
            this.state.w148 = this.state.w144 ^ this.state.w148;
            this.state.w19 = this.state.w148 ^ this.state.w19;
            this.state.w100 = this.state.w19 ^ this.state.w100;
            this.state.w9 = this.state.w100 ^ this.state.w9;
            // w9 and w134 are combined in the basic ways. w148 and w138 both get w134 & ~w9, and
            // XORing w9 with w134 & w9 leaves w9 & ~w134. With w9=1100 and w134=1010: w100=0110,
            // w148=w138=0010 and w142=0100. w138 keeps this value until the w115 step XORs into
            // it.
            this.state.w100 = this.state.w9 ^ this.state.w134;
            this.state.w19 = this.state.w100 & ~this.state.w63;
            this.state.w148 = this.state.w134 & ~this.state.w9;
            this.state.w144 = this.state.w148 & this.state.w63;
            this.state.w138 = this.state.w134 & ~this.state.w9;
            this.state.w142 = this.state.w134 & this.state.w9;
            this.state.w142 = this.state.w9 ^ this.state.w142;
            this.state.w19 = this.state.w142 ^ this.state.w19;
            this.state.w19 = this.state.w89 & ~this.state.w19;
            // w133 is rebuilt from w38 and its entry value through w126, w132, w146, w56 and w150,
            // and the result is XORed into w55.
            this.state.w133 = this.state.w38 & ~this.state.w133;
            this.state.w133 = this.state.w126 ^ this.state.w133;
            this.state.w133 = this.state.w132 | this.state.w133;
            this.state.w133 = this.state.w146 ^ this.state.w133;
            this.state.w133 = this.state.w56 & ~this.state.w133;
            this.state.w133 = this.state.w150 ^ this.state.w133;
            this.state.w55 = this.state.w133 ^ this.state.w55;
            // With w55 and w47 known, the scratch words built from w31, w63 and w39 at the start
            // (w140, w153, w160, w179 to w187 and others) are consumed here. That is why nothing
            // reassigned them in between.
            this.state.w140 = this.state.w140 & this.state.w55;
            this.state.w140 = this.state.w153 ^ this.state.w140;
            this.state.w140 = this.state.w47 & ~this.state.w140;
            this.state.w179 = this.state.w55 | this.state.w179;
            this.state.w179 = this.state.w153 ^ this.state.w179;
            this.state.w85 = this.state.w179 ^ this.state.w85;
            this.state.w58 = this.state.w58 & ~this.state.w55;
            this.state.w58 = this.state.w147 ^ this.state.w58;
            this.state.w58 = this.state.w47 & this.state.w58;
            this.state.w179 = this.state.w180 & this.state.w55;
            this.state.w179 = this.state.w160 ^ this.state.w179;
            this.state.w140 = this.state.w179 ^ this.state.w140;
            this.state.w140 = this.state.w89 & ~this.state.w140;
            // w85, built from w47 and w179, is joined with w140 and gated by w89. The sum is XORed
            // into w86, which later gates the w24 group.
            this.state.w140 = this.state.w85 ^ this.state.w140;
            this.state.w86 = this.state.w140 ^ this.state.w86;
            this.state.w140 = this.state.w55 & this.state.w147;
            this.state.w140 = this.state.w63 ^ this.state.w140;
            // Each a & ~b here keeps a's bits where b is 0. w187 first becomes w55 without w187's
            // bits, is offset by w8, and then becomes w47 without those bits; w184, w140 and w182
            // below follow the same shape.
            this.state.w187 = this.state.w55 & ~this.state.w187;
            this.state.w187 = this.state.w8 ^ this.state.w187;
            this.state.w187 = this.state.w47 & ~this.state.w187;
            this.state.w184 = this.state.w184 & this.state.w55;
            this.state.w184 = this.state.w182 ^ this.state.w184;
            this.state.w184 = this.state.w47 & ~this.state.w184;
            this.state.w184 = this.state.w140 ^ this.state.w184;
            this.state.w140 = this.state.w183 & this.state.w55;
            this.state.w140 = this.state.w185 ^ this.state.w140;
            this.state.w140 = this.state.w47 & this.state.w140;
            this.state.w185 = this.state.w55 | this.state.w63;
            this.state.w185 = this.state.w95 ^ this.state.w185;
            this.state.w182 = this.state.w55 & ~this.state.w95;
            this.state.w182 = this.state.w155 ^ this.state.w182;
            this.state.w182 = this.state.w47 & this.state.w182;
            this.state.w182 = this.state.w185 ^ this.state.w182;
            this.state.w186 = this.state.w186 & ~this.state.w55;
            this.state.w186 = this.state.w147 ^ this.state.w186;
            this.state.w180 = this.state.w55 & ~this.state.w180;
            this.state.w180 = this.state.w63 ^ this.state.w180;
            this.state.w187 = this.state.w180 ^ this.state.w187;
            this.state.w187 = this.state.w89 & ~this.state.w187;
            this.state.w187 = this.state.w182 ^ this.state.w187;
            // w187 keeps this value: nothing reassigns it later, and it becomes one operand of the
            // pairwise combinations with w22 and w14. Any new assignment to it would change all of
            // those.
            this.state.w187 = this.state.w187 ^ this.state.w56;
            this.state.w178 = this.state.w55 & ~this.state.w178;
            this.state.w178 = this.state.w95 ^ this.state.w178;
            this.state.w58 = this.state.w178 ^ this.state.w58;
            // w18 and w140 are reused under w55 and w89, and the sum is XORed into w10.
            this.state.w18 = this.state.w18 & this.state.w55;
            this.state.w18 = this.state.w48 ^ this.state.w18;
            this.state.w140 = this.state.w18 ^ this.state.w140;
            this.state.w140 = this.state.w89 & ~this.state.w140;
            this.state.w140 = this.state.w184 ^ this.state.w140;
            this.state.w10 = this.state.w140 ^ this.state.w10;
            // w124 is updated here, after every OR with its entry value above, so each later read
            // of w124 sees the new word.
            this.state.w183 = this.state.w183 & this.state.w55;
            this.state.w183 = this.state.w181 ^ this.state.w183;
            this.state.w183 = this.state.w47 & ~this.state.w183;
            this.state.w183 = this.state.w186 ^ this.state.w183;
            this.state.w183 = this.state.w89 & this.state.w183;
            this.state.w183 = this.state.w58 ^ this.state.w183;
            this.state.w124 = this.state.w183 ^ this.state.w124;
            // w96 and w68 read their entry values before they become scratch. The cascade through
            // w131, w104, w166 and w57 ends in w129.
            this.state.w96 = this.state.w38 & ~this.state.w96;
            this.state.w96 = this.state.w68 ^ this.state.w96;
            this.state.w96 = this.state.w96 & ~this.state.w132;
            this.state.w68 = this.state.w38 & ~this.state.w30;
            this.state.w68 = this.state.w139 ^ this.state.w68;
            this.state.w68 = this.state.w68 & this.state.w54;
            this.state.w68 = this.state.w131 ^ this.state.w68;
            this.state.w131 = this.state.w38 & ~this.state.w164;
            this.state.w131 = this.state.w125 ^ this.state.w131;
            this.state.w104 = this.state.w131 ^ this.state.w104;
            this.state.w166 = this.state.w104 ^ this.state.w166;
            this.state.w57 = this.state.w166 ^ this.state.w57;
            // w129 is updated only after its entry value masked w0 at the start. The later reads
            // of w129 in the w158, w72, w168, w74, w93, w119, w173 and w171 steps all see this new
            // value.
            this.state.w129 = this.state.w57 ^ this.state.w129;
            // w125 mixes its entry value with w38, w30, w54, w3, w76 and w68. Its sum with w91 is
            // XORed into w121.
            this.state.w125 = this.state.w38 & this.state.w125;
            this.state.w125 = this.state.w30 ^ this.state.w125;
            this.state.w125 = this.state.w54 | this.state.w125;
            this.state.w125 = this.state.w3 ^ this.state.w125;
            this.state.w125 = this.state.w125 & ~this.state.w76;
            this.state.w125 = this.state.w68 ^ this.state.w125;
            this.state.w91 = this.state.w125 ^ this.state.w91;
            this.state.w121 = this.state.w91 ^ this.state.w121;
            this.state.w91 = this.state.w121 | this.state.w33;
            this.state.w125 = this.state.w154 & ~this.state.w121;
            // w66's entry value is read one last time here, after the w128 and w148 steps that
            // also needed it. w127 is likewise read with its entry value before it is reused
            // below.
            this.state.w66 = this.state.w38 & ~this.state.w66;
            this.state.w66 = this.state.w127 ^ this.state.w66;
            this.state.w128 = this.state.w66 ^ this.state.w128;
            this.state.w128 = this.state.w76 | this.state.w128;
            this.state.w128 = this.state.w111 ^ this.state.w128;
            this.state.w27 = this.state.w128 ^ this.state.w27;
            // w61 is updated here from the w27 chain and its own entry value. It is not reassigned
            // afterwards, so every later read sees this value.
            this.state.w61 = this.state.w27 ^ this.state.w61;
            // The new w61 is combined with w7, w31, w15 and the w7/w37 words in the basic ways.
            // Several names start from the same expression: w128, w66, w48 and w185 from w61 & w7,
            // and w27 and w57 from w61 & ~w7. Each copy is reworked differently afterwards.
            this.state.w27 = this.state.w61 & ~this.state.w7;
            this.state.w128 = this.state.w61 & this.state.w7;
            this.state.w128 = this.state.w37 ^ this.state.w128;
            this.state.w111 = this.state.w61 & this.state.w137;
            this.state.w66 = this.state.w61 & this.state.w7;
            this.state.w66 = this.state.w141 ^ this.state.w66;
            this.state.w127 = this.state.w31 & ~this.state.w61;
            this.state.w68 = this.state.w61 & ~this.state.w15;
            this.state.w3 = this.state.w61 & this.state.w78;
            this.state.w3 = this.state.w137 ^ this.state.w3;
            this.state.w57 = this.state.w61 & ~this.state.w7;
            this.state.w57 = this.state.w137 ^ this.state.w57;
            this.state.w166 = this.state.w61 & ~this.state.w37;
            this.state.w166 = this.state.w141 ^ this.state.w166;
            this.state.w104 = this.state.w52 ^ this.state.w61;
            this.state.w131 = this.state.w61 | this.state.w31;
            // Removing w31 from w61 | w31 leaves w61 & ~w31, and removing w61 & w31 from w31
            // leaves w31 & ~w61. With w61=1100 and w31=1010: w131=1110, w139=0100, w186=1000 and
            // w181=0010. These stay in place for the w23 block.
            this.state.w139 = this.state.w131 & ~this.state.w31;
            this.state.w183 = this.state.w15 | this.state.w131;
            this.state.w58 = this.state.w131 & ~this.state.w15;
            this.state.w186 = this.state.w61 & this.state.w31;
            this.state.w181 = this.state.w31 & ~this.state.w186;
            this.state.w140 = this.state.w181 & ~this.state.w15;
            this.state.w184 = this.state.w15 | this.state.w181;
            this.state.w18 = this.state.w141 ^ this.state.w61;
            this.state.w48 = this.state.w61 & this.state.w7;
            this.state.w178 = this.state.w61 ^ this.state.w31;
            this.state.w95 = this.state.w61 & ~this.state.w137;
            this.state.w95 = this.state.w7 ^ this.state.w95;
            this.state.w52 = this.state.w61 & ~this.state.w52;
            this.state.w52 = this.state.w37 ^ this.state.w52;
            this.state.w182 = this.state.w61 & this.state.w78;
            this.state.w182 = this.state.w7 ^ this.state.w182;
            this.state.w180 = this.state.w61 & ~this.state.w31;
            this.state.w180 = this.state.w180 & ~this.state.w15;
            this.state.w147 = this.state.w61 & this.state.w165;
            this.state.w147 = this.state.w137 ^ this.state.w147;
            this.state.w185 = this.state.w61 & this.state.w7;
            this.state.w185 = this.state.w137 ^ this.state.w185;
            // w137 is reused only after the w61 steps have read w7 & w37 from it. The chain
            // through w96 and w17 is XORed into w29.
            this.state.w137 = this.state.w38 & ~this.state.w30;
            this.state.w137 = this.state.w113 ^ this.state.w137;
            this.state.w96 = this.state.w137 ^ this.state.w96;
            this.state.w17 = this.state.w96 ^ this.state.w17;
            this.state.w29 = this.state.w17 ^ this.state.w29;
            // Every step of this block depends on the new w29. For example, w29 & ~w7 keeps w29's
            // bits where w7 is 0, so w29=1010 and w7=1100 give 0010 for the w17 step.
            this.state.w17 = this.state.w29 & ~this.state.w7;
            this.state.w17 = this.state.w128 ^ this.state.w17;
            this.state.w182 = this.state.w182 & ~this.state.w29;
            this.state.w182 = this.state.w18 ^ this.state.w182;
            this.state.w18 = this.state.w111 & ~this.state.w29;
            this.state.w18 = this.state.w37 ^ this.state.w18;
            // Two masks repeat through this block. w18, w141, w66, w78 and w52 each drop w53's
            // bits, and their sums are then gated by w45 before being XORed into w2, w159, w4 and
            // w22.
            this.state.w18 = this.state.w18 & ~this.state.w53;
            this.state.w147 = this.state.w147 & ~this.state.w29;
            this.state.w147 = this.state.w48 ^ this.state.w147;
            this.state.w141 = this.state.w141 | this.state.w29;
            this.state.w141 = this.state.w66 ^ this.state.w141;
            this.state.w141 = this.state.w141 & ~this.state.w53;
            this.state.w66 = this.state.w185 & ~this.state.w29;
            this.state.w66 = this.state.w78 ^ this.state.w66;
            this.state.w66 = this.state.w66 & ~this.state.w53;
            this.state.w78 = this.state.w165 & ~this.state.w29;
            this.state.w78 = this.state.w185 ^ this.state.w78;
            this.state.w78 = this.state.w78 & ~this.state.w53;
            this.state.w78 = this.state.w147 ^ this.state.w78;
            this.state.w78 = this.state.w45 & ~this.state.w78;
            this.state.w147 = this.state.w29 & ~this.state.w7;
            this.state.w147 = this.state.w165 ^ this.state.w147;
            this.state.w165 = this.state.w3 & ~this.state.w29;
            this.state.w165 = this.state.w52 ^ this.state.w165;
            this.state.w66 = this.state.w165 ^ this.state.w66;
            this.state.w66 = this.state.w45 & ~this.state.w66;
            this.state.w165 = this.state.w21 & ~this.state.w29;
            this.state.w52 = this.state.w29 | this.state.w104;
            this.state.w52 = this.state.w52 & ~this.state.w53;
            this.state.w166 = this.state.w166 | this.state.w29;
            this.state.w166 = this.state.w57 ^ this.state.w166;
            this.state.w166 = this.state.w53 | this.state.w166;
            this.state.w166 = this.state.w17 ^ this.state.w166;
            this.state.w78 = this.state.w166 ^ this.state.w78;
            // w2 is updated from the w166 and w78 terms. It is not read again in this method, so
            // this is its final value for the call.
            this.state.w2 = this.state.w78 ^ this.state.w2;
            this.state.w78 = this.state.w29 & this.state.w27;
            this.state.w78 = this.state.w78 & ~this.state.w53;
            this.state.w78 = this.state.w147 ^ this.state.w78;
            this.state.w78 = this.state.w45 & ~this.state.w78;
            this.state.w147 = this.state.w95 & ~this.state.w29;
            this.state.w147 = this.state.w128 ^ this.state.w147;
            this.state.w52 = this.state.w147 ^ this.state.w52;
            this.state.w66 = this.state.w52 ^ this.state.w66;
            // w159 is updated here and later paired with w32 and w76 in the basic combinations. It
            // is not reassigned afterwards.
            this.state.w159 = this.state.w66 ^ this.state.w159;
            this.state.w111 = this.state.w29 & ~this.state.w111;
            this.state.w111 = this.state.w95 ^ this.state.w111;
            this.state.w18 = this.state.w111 ^ this.state.w18;
            this.state.w104 = this.state.w29 & ~this.state.w104;
            this.state.w104 = this.state.w128 ^ this.state.w104;
            this.state.w141 = this.state.w104 ^ this.state.w141;
            this.state.w141 = this.state.w45 & ~this.state.w141;
            this.state.w141 = this.state.w18 ^ this.state.w141;
            // w4 is updated here. Its later reads are only as an operand with w50 and w26, and it
            // is not reassigned afterwards.
            this.state.w4 = this.state.w141 ^ this.state.w4;
            this.state.w27 = this.state.w29 & this.state.w27;
            this.state.w27 = this.state.w3 ^ this.state.w27;
            this.state.w27 = this.state.w53 | this.state.w27;
            this.state.w27 = this.state.w182 ^ this.state.w27;
            this.state.w78 = this.state.w27 ^ this.state.w78;
            // w22 is updated from the w27 and w78 sums. From here on it is paired with w187 and
            // later with w14.
            this.state.w22 = this.state.w78 ^ this.state.w22;
            // w187 and w22 are combined in the basic ways. w3 = (w187 & ~w22) | w22 reduces to
            // w187 | w22, the same as w78, and w18 = w22 & ~w141 reduces to w22 & w187, the same
            // as w104. With w187=1100 and w22=1010: w78=w3=1110, w27=0110, w182=0100, w141=0010
            // and w18=w104=1000.
            this.state.w78 = this.state.w187 | this.state.w22;
            this.state.w27 = this.state.w187 ^ this.state.w22;
            this.state.w182 = this.state.w187 & ~this.state.w22;
            this.state.w3 = this.state.w182 | this.state.w22;
            this.state.w141 = this.state.w22 & ~this.state.w187;
            this.state.w18 = this.state.w22 & ~this.state.w141;
            this.state.w104 = this.state.w22 & this.state.w187;
            // w0 still holds its masked value from the start and enters w71 here. w94 is read with
            // its entry value before it is reassigned from w132 | w44. The chain is XORed into
            // w102 and then w44.
            this.state.w71 = this.state.w0 ^ this.state.w71;
            this.state.w114 = this.state.w71 ^ this.state.w114;
            this.state.w114 = this.state.w117 & ~this.state.w114;
            this.state.w114 = this.state.w94 ^ this.state.w114;
            this.state.w102 = this.state.w114 ^ this.state.w102;
            this.state.w44 = this.state.w102 ^ this.state.w44;
            // w114 and w102 receive the same value, w44 & ~w132 & ~w122, because clearing w122's
            // bits twice leaves a word unchanged.
            this.state.w102 = this.state.w44 & ~this.state.w132;
            this.state.w114 = this.state.w102 & ~this.state.w122;
            this.state.w102 = this.state.w102 & ~this.state.w122;
            this.state.w94 = this.state.w132 | this.state.w44;
            // XORing w94 with w122 | w94 leaves w122 & ~w94; with w122=0110 and w94=0011, the OR
            // is 0111 and the result is 0100.
            this.state.w71 = this.state.w122 | this.state.w94;
            this.state.w71 = this.state.w94 ^ this.state.w71;
            this.state.w82 = this.state.w71 ^ this.state.w82;
            this.state.w82 = this.state.w36 | this.state.w82;
            this.state.w71 = this.state.w94 & ~this.state.w132;
            this.state.w71 = this.state.w122 | this.state.w71;
            this.state.w102 = this.state.w94 ^ this.state.w102;
            this.state.w102 = this.state.w56 & ~this.state.w102;
            this.state.w102 = this.state.w132 ^ this.state.w102;
            // w162 combines its entry value with the w56-gated term and is then widened by w108.
            // It stays until the cascade into w23.
            this.state.w162 = this.state.w102 ^ this.state.w162;
            this.state.w162 = this.state.w108 | this.state.w162;
            this.state.w102 = this.state.w132 & ~this.state.w44;
            this.state.w99 = this.state.w102 ^ this.state.w99;
            this.state.w99 = this.state.w56 & this.state.w99;
            this.state.w82 = this.state.w99 ^ this.state.w82;
            this.state.w82 = this.state.w82 & ~this.state.w108;
            this.state.w99 = this.state.w102 & ~this.state.w122;
            this.state.w99 = this.state.w99 & ~this.state.w56;
            this.state.w99 = this.state.w36 | this.state.w99;
            this.state.w102 = this.state.w102 & ~this.state.w122;
            this.state.w102 = this.state.w94 ^ this.state.w102;
            this.state.w101 = this.state.w102 ^ this.state.w101;
            this.state.w101 = this.state.w36 | this.state.w101;
            // w0 is overwritten here, after the last read of its masked value. w102 now holds w44
            // ^ w132 and keeps it until the w122 step near the end.
            this.state.w102 = this.state.w44 ^ this.state.w132;
            this.state.w0 = this.state.w122 | this.state.w102;
            this.state.w0 = this.state.w94 ^ this.state.w0;
            this.state.w128 = this.state.w56 & ~this.state.w0;
            this.state.w114 = this.state.w102 ^ this.state.w114;
            this.state.w114 = this.state.w56 | this.state.w114;
            this.state.w111 = this.state.w44 & this.state.w132;
            this.state.w72 = this.state.w111 ^ this.state.w72;
            this.state.w72 = this.state.w36 | this.state.w72;
            this.state.w95 = this.state.w111 & ~this.state.w122;
            this.state.w95 = this.state.w94 ^ this.state.w95;
            this.state.w95 = this.state.w36 | this.state.w95;
            // XORing w111 with w122 | w111 leaves w122 & ~w111. Since w111 = w44 & w132 here, w66
            // marks the bits where w122 is set and w44 and w132 are not both set.
            this.state.w66 = this.state.w122 | this.state.w111;
            this.state.w66 = this.state.w111 ^ this.state.w66;
            this.state.w163 = this.state.w66 ^ this.state.w163;
            this.state.w163 = this.state.w36 | this.state.w163;
            this.state.w66 = this.state.w111 & this.state.w56;
            this.state.w52 = this.state.w122 | this.state.w111;
            this.state.w52 = this.state.w102 ^ this.state.w52;
            this.state.w66 = this.state.w52 ^ this.state.w66;
            this.state.w99 = this.state.w66 ^ this.state.w99;
            this.state.w66 = this.state.w132 & ~this.state.w111;
            this.state.w52 = this.state.w122 | this.state.w66;
            this.state.w52 = this.state.w56 & ~this.state.w52;
            this.state.w147 = this.state.w122 | this.state.w66;
            this.state.w147 = this.state.w94 ^ this.state.w147;
            this.state.w52 = this.state.w147 ^ this.state.w52;
            this.state.w95 = this.state.w52 ^ this.state.w95;
            this.state.w95 = this.state.w95 & ~this.state.w108;
            this.state.w71 = this.state.w66 ^ this.state.w71;
            // Each of these XORs leaves a running sum in its left word, and only the last one, in
            // w23, is kept. w162, w72 and w156 are rebuilt from w23 right after.
            this.state.w156 = this.state.w71 ^ this.state.w156;
            this.state.w72 = this.state.w156 ^ this.state.w72;
            this.state.w162 = this.state.w72 ^ this.state.w162;
            this.state.w23 = this.state.w162 ^ this.state.w23;
            // The new w23 is mixed with the w61/w31 combinations stored earlier (w139, w131, w186,
            // w178, w127) and gated by w15, w7 and w39, so those words must still hold their
            // w61-block values here. w139 is reassigned only after its last use in this block.
            this.state.w162 = this.state.w139 ^ this.state.w23;
            this.state.w72 = this.state.w15 | this.state.w162;
            this.state.w156 = this.state.w162 & this.state.w15;
            this.state.w156 = this.state.w162 ^ this.state.w156;
            this.state.w156 = this.state.w7 & ~this.state.w156;
            this.state.w162 = this.state.w23 & ~this.state.w186;
            this.state.w162 = this.state.w131 ^ this.state.w162;
            this.state.w68 = this.state.w162 ^ this.state.w68;
            this.state.w68 = this.state.w7 & ~this.state.w68;
            this.state.w66 = this.state.w23 & this.state.w178;
            this.state.w66 = this.state.w131 ^ this.state.w66;
            this.state.w66 = this.state.w15 | this.state.w66;
            this.state.w52 = this.state.w23 & ~this.state.w131;
            this.state.w52 = this.state.w127 ^ this.state.w52;
            this.state.w72 = this.state.w52 ^ this.state.w72;
            this.state.w72 = this.state.w7 & ~this.state.w72;
            this.state.w52 = this.state.w23 & this.state.w61;
            this.state.w66 = this.state.w52 ^ this.state.w66;
            this.state.w72 = this.state.w66 ^ this.state.w72;
            this.state.w72 = this.state.w39 & this.state.w72;
            this.state.w66 = this.state.w23 & ~this.state.w186;
            this.state.w66 = this.state.w127 ^ this.state.w66;
            this.state.w180 = this.state.w66 ^ this.state.w180;
            this.state.w68 = this.state.w180 ^ this.state.w68;
            this.state.w68 = this.state.w39 & this.state.w68;
            this.state.w180 = this.state.w23 & this.state.w61;
            this.state.w180 = this.state.w31 ^ this.state.w180;
            this.state.w140 = this.state.w180 ^ this.state.w140;
            this.state.w140 = this.state.w7 & this.state.w140;
            this.state.w180 = this.state.w23 & ~this.state.w131;
            this.state.w180 = this.state.w139 ^ this.state.w180;
            this.state.w140 = this.state.w180 ^ this.state.w140;
            this.state.w140 = this.state.w39 & ~this.state.w140;
            this.state.w178 = this.state.w23 & ~this.state.w178;
            this.state.w178 = this.state.w186 ^ this.state.w178;
            this.state.w58 = this.state.w178 ^ this.state.w58;
            this.state.w178 = this.state.w23 & this.state.w131;
            this.state.w178 = this.state.w181 ^ this.state.w178;
            this.state.w184 = this.state.w178 ^ this.state.w184;
            this.state.w184 = this.state.w7 & this.state.w184;
            // w83 and w81 still hold values from early in the method: w15 | w31, and w7 gated by
            // w31 & w15. They stay untouched until these XORs consume them. The sum with w140 is
            // then offset by w122.
            this.state.w83 = this.state.w178 ^ this.state.w83;
            this.state.w81 = this.state.w83 ^ this.state.w81;
            this.state.w140 = this.state.w81 ^ this.state.w140;
            this.state.w140 = this.state.w140 ^ this.state.w122;
            // XORing w61 with w23 & w61 gives w61 & ~w23; with w61=1100 and w23=1010 that is 0100.
            // It is then limited to w15's bits, and w7 keeps only its bits where that word is 0,
            // before joining w58.
            this.state.w81 = this.state.w23 & this.state.w61;
            this.state.w81 = this.state.w61 ^ this.state.w81;
            this.state.w81 = this.state.w81 & this.state.w15;
            this.state.w81 = this.state.w7 & ~this.state.w81;
            this.state.w81 = this.state.w58 ^ this.state.w81;
            this.state.w58 = this.state.w23 & ~this.state.w131;
            this.state.w58 = this.state.w131 ^ this.state.w58;
            this.state.w183 = this.state.w58 ^ this.state.w183;
            this.state.w183 = this.state.w7 & this.state.w183;
            this.state.w183 = this.state.w39 & ~this.state.w183;
            this.state.w183 = this.state.w81 ^ this.state.w183;
            // w32 is updated here. w183, w81 and w58 all receive w32 & ~w159; XORing w32 with w159
            // | w32 leaves w159 & ~w32 in w131, and w83 takes the OR. With w32=1100 and w159=1010
            // these are 0100, 0010 and 1110.
            this.state.w32 = this.state.w183 ^ this.state.w32;
            this.state.w183 = this.state.w32 & ~this.state.w159;
            this.state.w81 = this.state.w32 & ~this.state.w159;
            this.state.w58 = this.state.w32 & ~this.state.w159;
            this.state.w131 = this.state.w159 | this.state.w32;
            this.state.w131 = this.state.w32 ^ this.state.w131;
            this.state.w83 = this.state.w159 | this.state.w32;
            // w178 and w139 are reused for a chain that absorbs w184 and w68 from the w23 block
            // and is XORed into w50.
            this.state.w178 = this.state.w23 & ~this.state.w61;
            this.state.w178 = this.state.w139 ^ this.state.w178;
            this.state.w139 = this.state.w178 ^ this.state.w15;
            this.state.w184 = this.state.w139 ^ this.state.w184;
            this.state.w68 = this.state.w184 ^ this.state.w68;
            this.state.w50 = this.state.w68 ^ this.state.w50;
            // w50 and w4 are combined in the basic ways. w186 = w4 & ~(w4 & ~w50) reduces to w4 &
            // w50, and w66 = w4 | (w50 & ~w4) to w4 | w50. With w50=1100 and w4=1010:
            // w68=w66=1110, w184=w186=1000, w139=0110, w181=0010 and w180=0100. w139, w180, w181
            // and w186 keep these values until the w26 steps at the end.
            this.state.w68 = this.state.w4 | this.state.w50;
            this.state.w184 = this.state.w50 & this.state.w4;
            this.state.w139 = this.state.w50 ^ this.state.w4;
            this.state.w181 = this.state.w4 & ~this.state.w50;
            this.state.w186 = this.state.w4 & ~this.state.w181;
            this.state.w180 = this.state.w50 & ~this.state.w4;
            this.state.w66 = this.state.w4 | this.state.w180;
            // w178 is widened by w15 and offset by w162, then passed through w156 and w72 into
            // w54. Reads of w54 before this point saw its entry value.
            this.state.w178 = this.state.w15 | this.state.w178;
            this.state.w178 = this.state.w162 ^ this.state.w178;
            this.state.w156 = this.state.w178 ^ this.state.w156;
            this.state.w72 = this.state.w156 ^ this.state.w72;
            this.state.w54 = this.state.w72 ^ this.state.w54;
            // w71 and w111 are finished with the entry value of w56 and with w36 and w108 as
            // masks. The result is XORed into w117.
            this.state.w71 = this.state.w56 | this.state.w71;
            this.state.w71 = this.state.w0 ^ this.state.w71;
            this.state.w71 = this.state.w71 & ~this.state.w36;
            this.state.w111 = this.state.w56 | this.state.w111;
            this.state.w163 = this.state.w111 ^ this.state.w163;
            this.state.w163 = this.state.w108 | this.state.w163;
            this.state.w163 = this.state.w99 ^ this.state.w163;
            // w117 is updated here and not reassigned afterwards. From here on it gates a long run
            // of words together with w134, w11, w161 and w41.
            this.state.w117 = this.state.w163 ^ this.state.w117;
            // w163 = w117 & ~w134, and w99 is reused for w117 ^ (w163 & ~w11); its previous value
            // was last read in the w163 chain.
            this.state.w163 = this.state.w117 & ~this.state.w134;
            this.state.w99 = this.state.w163 & ~this.state.w11;
            this.state.w99 = this.state.w117 ^ this.state.w99;
            this.state.w111 = this.state.w161 | this.state.w99;
            this.state.w111 = this.state.w117 ^ this.state.w111;
            this.state.w111 = this.state.w41 | this.state.w111;
            // w56 and w0 both receive w163 & ~w161. w56's entry value was last read in the w111
            // step above, and w0's value from the w94 chain in the w71 step.
            this.state.w56 = this.state.w163 & ~this.state.w161;
            this.state.w0 = this.state.w163 & ~this.state.w161;
            // w1's entry value is read once, through w158, before w1 is reassigned to w129 & w158.
            // w130 then combines its entry value with w64's entry value, and the result joins w1.
            this.state.w158 = this.state.w117 & ~this.state.w158;
            this.state.w158 = this.state.w1 ^ this.state.w158;
            this.state.w1 = this.state.w129 & this.state.w158;
            this.state.w72 = this.state.w117 | this.state.w67;
            this.state.w72 = this.state.w72 & ~this.state.w129;
            this.state.w72 = this.state.w158 ^ this.state.w72;
            this.state.w158 = this.state.w134 & ~this.state.w117;
            this.state.w156 = this.state.w158 & ~this.state.w11;
            this.state.w178 = this.state.w156 & ~this.state.w161;
            this.state.w156 = this.state.w161 | this.state.w156;
            this.state.w130 = this.state.w117 | this.state.w130;
            this.state.w130 = this.state.w64 ^ this.state.w130;
            this.state.w1 = this.state.w130 ^ this.state.w1;
            // w130 is reused for w134 | w117 once its earlier value has reached w1. XORing w130
            // with w161 | w130 leaves w161 & ~w130 in w127. w52, w147 and w17 each start from w130
            // & ~w11 before being reworked.
            this.state.w130 = this.state.w134 | this.state.w117;
            this.state.w162 = this.state.w11 | this.state.w130;
            this.state.w127 = this.state.w161 | this.state.w130;
            this.state.w127 = this.state.w130 ^ this.state.w127;
            this.state.w52 = this.state.w130 & ~this.state.w11;
            this.state.w52 = this.state.w134 ^ this.state.w52;
            this.state.w0 = this.state.w52 ^ this.state.w0;
            this.state.w0 = this.state.w41 | this.state.w0;
            this.state.w52 = this.state.w130 & ~this.state.w11;
            this.state.w147 = this.state.w130 & ~this.state.w11;
            // w94 = (w134 | w117) & ~w117 reduces to w134 & ~w117; with w134=1100 and w117=1010 it
            // is 0100.
            this.state.w94 = this.state.w130 & ~this.state.w117;
            this.state.w166 = this.state.w11 | this.state.w94;
            this.state.w166 = this.state.w163 ^ this.state.w166;
            this.state.w17 = this.state.w130 & ~this.state.w11;
            this.state.w17 = this.state.w161 | this.state.w17;
            // w168 holds w129 without the bits of w117 & w168. It is kept until the w64 step near
            // the end XORs into it.
            this.state.w168 = this.state.w117 & this.state.w168;
            this.state.w168 = this.state.w129 & ~this.state.w168;
            // w57 becomes w134 & w117, and the later w96 = w117 & ~w57 reduces to w117 & ~w134.
            // With w134=1100 and w117=1010, w57=1000 and w96=0010.
            this.state.w57 = this.state.w134 & this.state.w117;
            this.state.w185 = this.state.w57 & ~this.state.w11;
            this.state.w185 = this.state.w117 ^ this.state.w185;
            this.state.w48 = this.state.w161 | this.state.w185;
            this.state.w185 = this.state.w185 & this.state.w161;
            this.state.w185 = this.state.w117 ^ this.state.w185;
            this.state.w185 = this.state.w41 | this.state.w185;
            this.state.w96 = this.state.w117 & ~this.state.w57;
            this.state.w137 = this.state.w11 | this.state.w96;
            this.state.w137 = this.state.w130 ^ this.state.w137;
            this.state.w156 = this.state.w137 ^ this.state.w156;
            this.state.w111 = this.state.w156 ^ this.state.w111;
            this.state.w147 = this.state.w96 ^ this.state.w147;
            this.state.w73 = this.state.w147 ^ this.state.w73;
            this.state.w73 = this.state.w73 & ~this.state.w41;
            this.state.w73 = this.state.w127 ^ this.state.w73;
            this.state.w73 = this.state.w112 & ~this.state.w73;
            this.state.w178 = this.state.w57 ^ this.state.w178;
            this.state.w127 = this.state.w57 & ~this.state.w11;
            this.state.w127 = this.state.w158 ^ this.state.w127;
            this.state.w158 = this.state.w11 | this.state.w117;
            this.state.w158 = this.state.w130 ^ this.state.w158;
            this.state.w158 = this.state.w161 & ~this.state.w158;
            this.state.w158 = this.state.w117 ^ this.state.w158;
            this.state.w158 = this.state.w158 & ~this.state.w41;
            // w6 loses its bits where w117 is set and waits until the w119 chain XORs it. After
            // that, w6 is reused for the w76 and w32 combinations.
            this.state.w6 = this.state.w6 & ~this.state.w117;
            // w98 and w176 are read with their entry values inside this chain, before both are
            // reassigned below. The result is XORed into w42 for the second time.
            this.state.w74 = this.state.w117 & this.state.w74;
            this.state.w74 = this.state.w98 ^ this.state.w74;
            this.state.w74 = this.state.w129 & this.state.w74;
            this.state.w74 = this.state.w176 ^ this.state.w74;
            this.state.w74 = this.state.w161 | this.state.w74;
            this.state.w74 = this.state.w1 ^ this.state.w74;
            this.state.w42 = this.state.w74 ^ this.state.w42;
            // w74 and w1 are set aside here and not assigned again until the last two statements,
            // where w1 is XORed with a term and then into w74. w186 and w180 still hold w4 & w50
            // and w50 & ~w4.
            this.state.w74 = this.state.w42 & ~this.state.w186;
            this.state.w74 = this.state.w50 ^ this.state.w74;
            this.state.w74 = this.state.w124 | this.state.w74;
            this.state.w1 = this.state.w42 & ~this.state.w180;
            // w176 is reused for w134 ^ w117 after its entry value was read above. The cascade
            // through w98, w48, w185, w162, w17, w0 and w73 is XORed into w14.
            this.state.w176 = this.state.w134 ^ this.state.w117;
            this.state.w98 = this.state.w176 & ~this.state.w11;
            this.state.w98 = this.state.w57 ^ this.state.w98;
            this.state.w48 = this.state.w98 ^ this.state.w48;
            this.state.w185 = this.state.w48 ^ this.state.w185;
            this.state.w162 = this.state.w176 ^ this.state.w162;
            this.state.w17 = this.state.w162 ^ this.state.w17;
            this.state.w0 = this.state.w17 ^ this.state.w0;
            this.state.w73 = this.state.w0 ^ this.state.w73;
            this.state.w14 = this.state.w73 ^ this.state.w14;
            // w14 is combined with w187, w22 and the w187/w22 words. XORing w187 with w14 & w187
            // leaves w187 & ~w14: with w14=1100 and w187=1010, w73=0010. w104 is read twice in
            // this block before being reassigned at its end.
            this.state.w73 = this.state.w14 & this.state.w187;
            this.state.w73 = this.state.w187 ^ this.state.w73;
            this.state.w0 = this.state.w78 ^ this.state.w14;
            this.state.w17 = this.state.w14 & this.state.w187;
            this.state.w17 = this.state.w22 ^ this.state.w17;
            this.state.w162 = this.state.w14 & this.state.w141;
            this.state.w48 = this.state.w14 & ~this.state.w187;
            this.state.w48 = this.state.w187 ^ this.state.w48;
            this.state.w98 = this.state.w14 & this.state.w22;
            this.state.w98 = this.state.w141 ^ this.state.w98;
            this.state.w57 = this.state.w14 & this.state.w182;
            this.state.w57 = this.state.w3 ^ this.state.w57;
            this.state.w3 = this.state.w14 & this.state.w3;
            this.state.w3 = this.state.w104 ^ this.state.w3;
            this.state.w130 = this.state.w14 & ~this.state.w27;
            this.state.w130 = this.state.w141 ^ this.state.w130;
            this.state.w147 = this.state.w14 & ~this.state.w187;
            this.state.w147 = this.state.w22 ^ this.state.w147;
            this.state.w96 = this.state.w14 & ~this.state.w187;
            this.state.w96 = this.state.w182 ^ this.state.w96;
            this.state.w156 = this.state.w14 & this.state.w27;
            this.state.w156 = this.state.w27 ^ this.state.w156;
            this.state.w137 = this.state.w14 & ~this.state.w78;
            this.state.w137 = this.state.w104 ^ this.state.w137;
            this.state.w104 = this.state.w14 & this.state.w187;
            this.state.w104 = this.state.w182 ^ this.state.w104;
            // w182 is reused once its w187/w22 value has been read. The w163, w56, w99 and w178
            // terms, gated by w41 and w112, are XORed into w105.
            this.state.w182 = this.state.w176 & ~this.state.w11;
            this.state.w182 = this.state.w163 ^ this.state.w182;
            this.state.w56 = this.state.w182 ^ this.state.w56;
            this.state.w56 = this.state.w56 & ~this.state.w41;
            this.state.w56 = this.state.w112 & ~this.state.w56;
            this.state.w182 = this.state.w161 | this.state.w176;
            this.state.w182 = this.state.w99 ^ this.state.w182;
            this.state.w182 = this.state.w182 & ~this.state.w41;
            this.state.w182 = this.state.w178 ^ this.state.w182;
            this.state.w182 = this.state.w112 & this.state.w182;
            this.state.w182 = this.state.w111 ^ this.state.w182;
            this.state.w105 = this.state.w182 ^ this.state.w105;
            this.state.w52 = this.state.w176 ^ this.state.w52;
            this.state.w52 = this.state.w161 | this.state.w52;
            this.state.w52 = this.state.w166 ^ this.state.w52;
            this.state.w158 = this.state.w52 ^ this.state.w158;
            this.state.w56 = this.state.w158 ^ this.state.w56;
            // w36 is updated here, after every read of its entry value as an OR mask in the w44
            // block. It is not reassigned afterwards.
            this.state.w36 = this.state.w56 ^ this.state.w36;
            // w172, w93, w119 and w173 each take their entry value, gated by w117 and then w129.
            // w72 still holds the w158 term built after w117's update, and the w173 chain XORs it
            // into w38 for the second time.
            this.state.w172 = this.state.w172 & ~this.state.w117;
            this.state.w93 = this.state.w117 & this.state.w93;
            this.state.w93 = this.state.w129 & this.state.w93;
            this.state.w119 = this.state.w117 & ~this.state.w119;
            this.state.w119 = this.state.w177 ^ this.state.w119;
            this.state.w119 = this.state.w129 & this.state.w119;
            this.state.w119 = this.state.w6 ^ this.state.w119;
            this.state.w119 = this.state.w161 | this.state.w119;
            this.state.w173 = this.state.w117 & this.state.w173;
            this.state.w173 = this.state.w97 ^ this.state.w173;
            this.state.w173 = this.state.w129 & this.state.w173;
            this.state.w173 = this.state.w172 ^ this.state.w173;
            this.state.w173 = this.state.w161 | this.state.w173;
            this.state.w173 = this.state.w72 ^ this.state.w173;
            this.state.w38 = this.state.w173 ^ this.state.w38;
            // w174 and w60 are read with their entry values before reuse. w60 is then rebuilt from
            // w11, w117, w161 and w94, and the chain is XORed into w76.
            this.state.w173 = this.state.w161 | this.state.w117;
            this.state.w173 = this.state.w127 ^ this.state.w173;
            this.state.w173 = this.state.w41 | this.state.w173;
            this.state.w174 = this.state.w117 & ~this.state.w174;
            this.state.w174 = this.state.w60 ^ this.state.w174;
            this.state.w60 = this.state.w11 | this.state.w117;
            this.state.w60 = this.state.w161 | this.state.w60;
            this.state.w60 = this.state.w94 ^ this.state.w60;
            this.state.w173 = this.state.w60 ^ this.state.w173;
            this.state.w173 = this.state.w112 & ~this.state.w173;
            this.state.w173 = this.state.w185 ^ this.state.w173;
            this.state.w76 = this.state.w173 ^ this.state.w76;
            // w76, w32 and w159 are combined next. w185 and the second w173 both equal w159 | w32
            // | w76, and XORing w76 into that leaves (w159 | w32) & ~w76. With w76=1100, w32=1010
            // and w159=0001, w185=1111 and w173=0011.
            this.state.w173 = this.state.w32 | this.state.w76;
            this.state.w185 = this.state.w159 | this.state.w173;
            this.state.w173 = this.state.w159 | this.state.w173;
            this.state.w173 = this.state.w76 ^ this.state.w173;
            this.state.w60 = this.state.w76 ^ this.state.w32;
            this.state.w94 = this.state.w159 | this.state.w60;
            this.state.w127 = this.state.w60 & ~this.state.w159;
            this.state.w72 = this.state.w60 ^ this.state.w159;
            this.state.w172 = this.state.w32 & ~this.state.w76;
            // Since w172 = w32 & ~w76, w97 = w32 & ~w172 reduces to w32 & w76 before it is widened
            // by w159 and offset by w172.
            this.state.w97 = this.state.w32 & ~this.state.w172;
            this.state.w97 = this.state.w159 | this.state.w97;
            this.state.w97 = this.state.w172 ^ this.state.w97;
            this.state.w183 = this.state.w172 ^ this.state.w183;
            this.state.w127 = this.state.w172 ^ this.state.w127;
            this.state.w6 = this.state.w76 & this.state.w32;
            this.state.w6 = this.state.w6 ^ this.state.w159;
            this.state.w177 = this.state.w76 & ~this.state.w32;
            this.state.w56 = this.state.w32 | this.state.w177;
            this.state.w94 = this.state.w56 ^ this.state.w94;
            this.state.w56 = this.state.w56 & ~this.state.w159;
            this.state.w56 = this.state.w76 ^ this.state.w56;
            this.state.w158 = this.state.w159 | this.state.w177;
            this.state.w158 = this.state.w60 ^ this.state.w158;
            this.state.w60 = this.state.w177 & ~this.state.w159;
            this.state.w58 = this.state.w177 ^ this.state.w58;
            // w171's entry value is gated by w117 and w129 and joins w174 and w119. The result is
            // XORed into w24, whose entry value was last read in the w145 step.
            this.state.w171 = this.state.w117 & ~this.state.w171;
            this.state.w171 = this.state.w154 ^ this.state.w171;
            this.state.w171 = this.state.w129 & ~this.state.w171;
            this.state.w171 = this.state.w174 ^ this.state.w171;
            this.state.w119 = this.state.w171 ^ this.state.w119;
            this.state.w24 = this.state.w119 ^ this.state.w24;
            // The w76/w32/w159 words are now gated by w24 and w86. Each a & ~w24 keeps a's bits
            // where w24 is 0, and w86 was updated earlier in the w55 block.
            this.state.w173 = this.state.w173 & ~this.state.w24;
            this.state.w173 = this.state.w72 ^ this.state.w173;
            this.state.w119 = this.state.w131 & this.state.w24;
            this.state.w119 = this.state.w83 ^ this.state.w119;
            this.state.w119 = this.state.w86 & ~this.state.w119;
            this.state.w56 = this.state.w24 | this.state.w56;
            this.state.w81 = this.state.w24 & ~this.state.w81;
            this.state.w81 = this.state.w94 ^ this.state.w81;
            this.state.w131 = this.state.w131 & this.state.w24;
            this.state.w131 = this.state.w185 ^ this.state.w131;
            this.state.w119 = this.state.w131 ^ this.state.w119;
            // XORing w172 with w172 & ~w24 leaves w172 & w24; with w172=0110 and w24=0011, the
            // AND-NOT gives 0100 and the result is 0010.
            this.state.w131 = this.state.w172 & ~this.state.w24;
            this.state.w131 = this.state.w172 ^ this.state.w131;
            this.state.w131 = this.state.w86 & ~this.state.w131;
            this.state.w131 = this.state.w81 ^ this.state.w131;
            this.state.w158 = this.state.w24 & ~this.state.w158;
            this.state.w158 = this.state.w72 ^ this.state.w158;
            this.state.w83 = this.state.w24 & ~this.state.w83;
            this.state.w83 = this.state.w127 ^ this.state.w83;
            this.state.w83 = this.state.w86 & ~this.state.w83;
            this.state.w83 = this.state.w56 ^ this.state.w83;
            this.state.w172 = this.state.w24 & ~this.state.w172;
            this.state.w172 = this.state.w76 ^ this.state.w172;
            this.state.w172 = this.state.w86 & ~this.state.w172;
            this.state.w172 = this.state.w173 ^ this.state.w172;
            this.state.w97 = this.state.w97 ^ this.state.w24;
            this.state.w173 = this.state.w24 & ~this.state.w6;
            this.state.w173 = this.state.w76 ^ this.state.w173;
            this.state.w173 = this.state.w173 & this.state.w86;
            this.state.w173 = this.state.w97 ^ this.state.w173;
            this.state.w6 = this.state.w24 | this.state.w6;
            this.state.w6 = this.state.w72 ^ this.state.w6;
            this.state.w6 = this.state.w86 & ~this.state.w6;
            // w72 keeps w32 | w24 until the w40 block XORs w97 into it. w158 and w60 both end as
            // w24 & ~w32.
            this.state.w72 = this.state.w32 | this.state.w24;
            this.state.w58 = this.state.w58 & this.state.w24;
            this.state.w58 = this.state.w183 ^ this.state.w58;
            this.state.w58 = this.state.w86 & ~this.state.w58;
            this.state.w58 = this.state.w158 ^ this.state.w58;
            this.state.w158 = this.state.w24 & ~this.state.w32;
            this.state.w60 = this.state.w60 & this.state.w24;
            this.state.w60 = this.state.w32 ^ this.state.w60;
            this.state.w6 = this.state.w60 ^ this.state.w6;
            this.state.w60 = this.state.w24 & ~this.state.w32;
            // w175 and w64 combine their values with w117, and w93 and w168 then gather them. The
            // last XOR mixes in w44, which still holds its value from the w102 chain.
            this.state.w175 = this.state.w117 & this.state.w175;
            this.state.w175 = this.state.w136 ^ this.state.w175;
            this.state.w93 = this.state.w175 ^ this.state.w93;
            this.state.w93 = this.state.w93 & ~this.state.w161;
            this.state.w64 = this.state.w117 & ~this.state.w64;
            this.state.w64 = this.state.w167 ^ this.state.w64;
            this.state.w168 = this.state.w64 ^ this.state.w168;
            this.state.w93 = this.state.w168 ^ this.state.w93;
            this.state.w93 = this.state.w93 ^ this.state.w44;
            // w122 is reused only after its entry value was read across the w44 block. The cascade
            // through w114, w71 and w95 is XORed into w115.
            this.state.w122 = this.state.w44 & ~this.state.w122;
            this.state.w122 = this.state.w102 ^ this.state.w122;
            this.state.w114 = this.state.w122 ^ this.state.w114;
            this.state.w71 = this.state.w114 ^ this.state.w71;
            this.state.w95 = this.state.w71 ^ this.state.w95;
            this.state.w115 = this.state.w95 ^ this.state.w115;
            // w115 and w9 are combined and gated by w134, w63 and w89: w95 = w9 & ~w115 and w114 =
            // w115 & w9, and each is then limited to w134's bits. With w9=1100 and w115=1010,
            // w95=0100 and w114=1000.
            this.state.w95 = this.state.w9 & ~this.state.w115;
            this.state.w71 = this.state.w134 & this.state.w95;
            this.state.w114 = this.state.w115 & this.state.w9;
            this.state.w102 = this.state.w134 & this.state.w114;
            this.state.w102 = this.state.w95 ^ this.state.w102;
            this.state.w102 = this.state.w63 | this.state.w102;
            this.state.w95 = this.state.w9 | this.state.w115;
            this.state.w95 = this.state.w134 & ~this.state.w95;
            this.state.w95 = this.state.w95 & this.state.w63;
            this.state.w95 = this.state.w100 ^ this.state.w95;
            // XORing w100 with w134 & w100 leaves w100 & ~w134, so w44 ends as w63 & w115 & ~w9 &
            // ~w134. w44's earlier value was last read in the w122 step.
            this.state.w100 = this.state.w115 & ~this.state.w9;
            this.state.w44 = this.state.w134 & this.state.w100;
            this.state.w44 = this.state.w100 ^ this.state.w44;
            this.state.w44 = this.state.w44 & this.state.w63;
            this.state.w71 = this.state.w100 ^ this.state.w71;
            this.state.w168 = this.state.w63 | this.state.w71;
            this.state.w71 = this.state.w71 & this.state.w63;
            this.state.w100 = this.state.w9 | this.state.w100;
            this.state.w64 = this.state.w134 & this.state.w100;
            this.state.w64 = this.state.w114 ^ this.state.w64;
            this.state.w71 = this.state.w64 ^ this.state.w71;
            this.state.w100 = this.state.w100 ^ this.state.w134;
            this.state.w100 = this.state.w63 & this.state.w100;
            this.state.w100 = this.state.w142 ^ this.state.w100;
            this.state.w100 = this.state.w89 & ~this.state.w100;
            this.state.w142 = this.state.w115 & ~this.state.w63;
            this.state.w142 = this.state.w148 ^ this.state.w142;
            this.state.w142 = this.state.w89 & ~this.state.w142;
            this.state.w142 = this.state.w71 ^ this.state.w142;
            this.state.w142 = this.state.w142 & ~this.state.w112;
            // w71 becomes w115 ^ w9 and is not reassigned until the w148 step below, so every ~w71
            // mask in between uses this value.
            this.state.w71 = this.state.w115 ^ this.state.w9;
            this.state.w144 = this.state.w71 ^ this.state.w144;
            this.state.w144 = this.state.w89 & this.state.w144;
            this.state.w144 = this.state.w95 ^ this.state.w144;
            this.state.w95 = this.state.w134 & ~this.state.w71;
            this.state.w95 = this.state.w9 ^ this.state.w95;
            // w148 and w95 receive the same value, w63 | w95. w95 is reworked at once, while w148
            // waits for the w138 step.
            this.state.w148 = this.state.w63 | this.state.w95;
            this.state.w95 = this.state.w63 | this.state.w95;
            this.state.w64 = this.state.w134 & ~this.state.w71;
            this.state.w64 = this.state.w115 ^ this.state.w64;
            this.state.w95 = this.state.w64 ^ this.state.w95;
            this.state.w95 = this.state.w89 & ~this.state.w95;
            this.state.w95 = this.state.w168 ^ this.state.w95;
            this.state.w95 = this.state.w95 & ~this.state.w112;
            this.state.w168 = this.state.w134 & ~this.state.w71;
            this.state.w168 = this.state.w63 | this.state.w168;
            this.state.w114 = this.state.w134 & ~this.state.w115;
            this.state.w114 = this.state.w71 ^ this.state.w114;
            this.state.w114 = this.state.w114 ^ this.state.w63;
            // w138 still holds w134 & ~w9 from the w9 block. XORing w115 into it and chaining
            // through w102, w19 and w95 gives the word XORed into w30.
            this.state.w138 = this.state.w115 ^ this.state.w138;
            this.state.w102 = this.state.w138 ^ this.state.w102;
            this.state.w19 = this.state.w102 ^ this.state.w19;
            this.state.w95 = this.state.w19 ^ this.state.w95;
            this.state.w30 = this.state.w95 ^ this.state.w30;
            // w17 still holds w22 ^ (w14 & w187), and it keeps only the bits where the new w30 is
            // 0.
            this.state.w17 = this.state.w17 & ~this.state.w30;
            this.state.w95 = this.state.w89 & this.state.w138;
            this.state.w95 = this.state.w114 ^ this.state.w95;
            this.state.w142 = this.state.w95 ^ this.state.w142;
            // w40 is updated here; its entry value was read only in the w188 and w120 chains at
            // the start.
            this.state.w40 = this.state.w142 ^ this.state.w40;
            // w40 and w24 are combined and gated by w32. w167 = w24 | (w40 & ~w24) reduces to w24
            // | w40, and w127 = w24 & ~(w24 & ~w40) to w24 & w40. With w24=1100 and w40=1010:
            // w114=0010, w56=0100, w167=1110 and w127=1000. w19 and w102 both start from w114 &
            // ~w32.
            this.state.w142 = this.state.w40 ^ this.state.w24;
            this.state.w95 = this.state.w32 | this.state.w40;
            this.state.w95 = this.state.w142 ^ this.state.w95;
            this.state.w114 = this.state.w40 & ~this.state.w24;
            this.state.w19 = this.state.w114 & ~this.state.w32;
            this.state.w102 = this.state.w114 & ~this.state.w32;
            this.state.w167 = this.state.w24 | this.state.w114;
            this.state.w175 = this.state.w167 & ~this.state.w32;
            this.state.w136 = this.state.w167 & ~this.state.w32;
            this.state.w136 = this.state.w24 ^ this.state.w136;
            this.state.w60 = this.state.w114 ^ this.state.w60;
            this.state.w183 = this.state.w114 & ~this.state.w32;
            this.state.w183 = this.state.w24 ^ this.state.w183;
            this.state.w97 = this.state.w40 | this.state.w24;
            this.state.w72 = this.state.w97 ^ this.state.w72;
            this.state.w97 = this.state.w40 & ~this.state.w32;
            this.state.w56 = this.state.w24 & ~this.state.w40;
            this.state.w102 = this.state.w56 ^ this.state.w102;
            this.state.w127 = this.state.w24 & ~this.state.w56;
            this.state.w175 = this.state.w127 ^ this.state.w175;
            this.state.w81 = this.state.w32 | this.state.w127;
            this.state.w81 = this.state.w56 ^ this.state.w81;
            this.state.w185 = this.state.w56 & ~this.state.w32;
            this.state.w185 = this.state.w167 ^ this.state.w185;
            this.state.w167 = this.state.w56 ^ this.state.w32;
            this.state.w94 = this.state.w40 & ~this.state.w32;
            this.state.w94 = this.state.w40 ^ this.state.w94;
            this.state.w171 = this.state.w40 & this.state.w24;
            this.state.w171 = this.state.w171 & ~this.state.w32;
            this.state.w171 = this.state.w127 ^ this.state.w171;
            // w148 from the w63 | w95 step now absorbs w138, w168, w112 and w144, and the result
            // is XORed into w12.
            this.state.w148 = this.state.w138 ^ this.state.w148;
            this.state.w148 = this.state.w89 & this.state.w148;
            this.state.w168 = this.state.w138 ^ this.state.w168;
            this.state.w148 = this.state.w168 ^ this.state.w148;
            this.state.w148 = this.state.w148 | this.state.w112;
            this.state.w148 = this.state.w144 ^ this.state.w148;
            this.state.w12 = this.state.w148 ^ this.state.w12;
            // w71 still holds w115 ^ w9. This chain through w100, w148, w64, w44 and w112 is XORed
            // into w26, whose entry value was read by the w42 gates above.
            this.state.w148 = this.state.w134 & this.state.w115;
            this.state.w148 = this.state.w71 ^ this.state.w148;
            this.state.w71 = this.state.w63 & this.state.w148;
            this.state.w71 = this.state.w138 ^ this.state.w71;
            this.state.w100 = this.state.w71 ^ this.state.w100;
            this.state.w148 = this.state.w63 & ~this.state.w148;
            this.state.w148 = this.state.w64 ^ this.state.w148;
            this.state.w148 = this.state.w89 & this.state.w148;
            this.state.w148 = this.state.w44 ^ this.state.w148;
            this.state.w148 = this.state.w112 | this.state.w148;
            this.state.w148 = this.state.w100 ^ this.state.w148;
            this.state.w26 = this.state.w148 ^ this.state.w26;
            // The new w26 is combined with w4 and the w50/w4 words and gated by w42 and w124.
            // XORing w4 with w26 & w4 leaves w4 & ~w26: with w4=1100 and w26=1010 that is 0100.
            // w42 then keeps only its bits where that value is 0.
            this.state.w148 = this.state.w26 & this.state.w4;
            this.state.w148 = this.state.w4 ^ this.state.w148;
            this.state.w148 = this.state.w42 & ~this.state.w148;
            this.state.w100 = this.state.w26 & this.state.w180;
            this.state.w100 = this.state.w4 ^ this.state.w100;
            // w44 and w100 receive the same value, w42 & ~(w4 ^ (w26 & w180)), where w180 is still
            // w50 & ~w4.
            this.state.w44 = this.state.w42 & ~this.state.w100;
            this.state.w100 = this.state.w42 & ~this.state.w100;
            this.state.w64 = this.state.w4 ^ this.state.w26;
            this.state.w64 = this.state.w42 & ~this.state.w64;
            this.state.w71 = this.state.w26 & this.state.w139;
            this.state.w71 = this.state.w139 ^ this.state.w71;
            this.state.w138 = this.state.w42 & ~this.state.w26;
            this.state.w144 = this.state.w26 & this.state.w4;
            this.state.w144 = this.state.w186 ^ this.state.w144;
            this.state.w144 = this.state.w42 & ~this.state.w144;
            this.state.w168 = this.state.w26 & ~this.state.w180;
            this.state.w168 = this.state.w181 ^ this.state.w168;
            this.state.w138 = this.state.w168 ^ this.state.w138;
            this.state.w148 = this.state.w168 ^ this.state.w148;
            this.state.w148 = this.state.w148 & ~this.state.w124;
            this.state.w168 = this.state.w26 & ~this.state.w4;
            this.state.w168 = this.state.w181 ^ this.state.w168;
            this.state.w168 = this.state.w42 & this.state.w168;
            this.state.w127 = this.state.w26 & this.state.w181;
            this.state.w127 = this.state.w181 ^ this.state.w127;
            this.state.w174 = this.state.w26 & ~this.state.w181;
            this.state.w174 = this.state.w50 ^ this.state.w174;
            this.state.w64 = this.state.w174 ^ this.state.w64;
            this.state.w64 = this.state.w64 & ~this.state.w124;
            // w68 still holds w4 | w50. The result keeps only w26's bits outside it, then drops
            // w42's bits, is widened by w124 and is offset by w138.
            this.state.w68 = this.state.w26 & ~this.state.w68;
            this.state.w68 = this.state.w68 & ~this.state.w42;
            this.state.w68 = this.state.w124 | this.state.w68;
            this.state.w68 = this.state.w138 ^ this.state.w68;
            this.state.w138 = this.state.w26 & this.state.w50;
            this.state.w138 = this.state.w186 ^ this.state.w138;
            this.state.w138 = this.state.w42 & ~this.state.w138;
            this.state.w174 = this.state.w26 & this.state.w4;
            this.state.w174 = this.state.w42 & ~this.state.w174;
            this.state.w174 = this.state.w71 ^ this.state.w174;
            this.state.w174 = this.state.w174 & ~this.state.w124;
            // w177 = w4 ^ (w26 & ~w181). It is XORed into w1, set from w42 & ~w180 earlier, and
            // that into w74, the last word the call writes, so w74 depends on the second w42
            // update and on the new w26.
            this.state.w177 = this.state.w26 & ~this.state.w181;
            this.state.w177 = this.state.w4 ^ this.state.w177;
            this.state.w1 = this.state.w177 ^ this.state.w1;
            this.state.w74 = this.state.w1 ^ this.state.w74;
        }

    }
}
