/*
 * Evaluates one fixed, straight-line network of bitwise gates over the numbered fields of a
 * CipherState and writes every result back into those same fields. The only operators are AND, OR,
 * XOR and AND with a complement. There are no shifts or arithmetic, so bit position i of any
 * result depends only on bit position i of the fields it reads, and each bit of a field acts as
 * its own lane. Many fields first serve as working values and are later reassigned. Others change
 * by having a freshly computed term XOR-ed into their previous value. Nothing is returned: the
 * state object, shared by reference, carries the outcome to whatever code reads it next.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the state reference, so two instances built on one CipherState
 * operate on the same fields and see each other's writes. Calls on a shared state give results
 * that depend on the order in which they run.
 */
final class SliceRound implements BlockTransform {

    /**
     * Every gate reads through this reference when processBlock runs, not when the object is
     * built. The fields must therefore hold the values the network expects at call time, and any
     * writes made to the state between construction and the call are what the network sees.
     */
    private CipherState state;

    /**
     * The argument is stored as given, with no copy and no null check. A null state is accepted
     * here and only fails with a NullPointerException at the first field access inside
     * processBlock.
     */
    SliceRound(CipherState state) {
        this.state = state;
    }

    // Unrolled boolean network over the shared bitsliced state; input and output are not read here.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // Fields such as slice29, slice45, slice53 and slice103 are read here before anything in
        // this call writes them, so their values come from whatever the state held on entry. An
        // AND with a complement keeps a bit only where the first operand is 1 and the second is 0.
        // For example, with slice29 = 1 and slice45 = 0 the lane becomes 1, and any other pair
        // gives 0.
        state.slice118 = state.slice29
                & (~state.slice45);
        // XOR-ing a computed term into a field's previous value is how lasting changes are made in
        // this network. slice149 keeps its earlier contents and is flipped only in lanes where the
        // new slice118 is 1.
        state.slice149 = state.slice118 ^ state.slice149;
        // slice118 is reassigned one line after its first value is consumed. Moving the XOR into
        // slice149 below this point would feed it the new OR-based value instead.
        state.slice118 = state.slice53 | state.slice45;
        state.slice118 = state.slice103 ^ state.slice118;
        state.slice88 = state.slice45 ^ state.slice29;
        state.slice141 = state.slice88 ^ state.slice53;
        state.slice77 = state.slice88
                & (~state.slice53);
        state.slice139 = state.slice45 & state.slice29;
        state.slice140 = state.slice139
                & (~state.slice53);
        // The two steps reduce to slice139 & slice53, because XOR-ing x with x & ~y leaves exactly
        // the bits of x that are also set in y. With slice139 = 1 and slice53 = 1 the inner term
        // is 0 and the result is 1; with slice53 = 0 the inner term is 1 and the result is 0.
        state.slice140 = state.slice139 ^ state.slice140;
        state.slice159 = state.slice53 | state.slice139;
        state.slice159 = state.slice103 ^ state.slice159;
        state.slice112 = state.slice53 | state.slice139;
        state.slice104 = state.slice29
                & (~state.slice139);
        state.slice67 = state.slice53 | state.slice104;
        state.slice67 = state.slice103 ^ state.slice67;
        state.slice164 = state.slice139
                & (~state.slice53);
        state.slice164 = state.slice45 ^ state.slice164;
        // The inner term slice139 & ~slice53 is recomputed here rather than reused, because
        // slice164, which held it, has just been overwritten. This pattern of recomputing a
        // subterm after its earlier copy is reused recurs throughout the method.
        state.slice129 = state.slice139
                & (~state.slice53);
        state.slice129 = state.slice29 ^ state.slice129;
        // slice82 reads its own previous value, so this is an update in place. The result is
        // folded into slice72 a few lines below, and slice82 is later reused as a working name.
        state.slice82 = state.slice82
                & (~state.slice34);
        state.slice82 = state.slice99 ^ state.slice82;
        // slice72 passes through four assignments: (slice34 | old slice72) XOR slice100, then
        // masked out of slice50, then XOR-ed with slice82. slice7 consumes the final value, and
        // slice72 is reassigned immediately after. Nothing placed in between can read the
        // intermediate value without changing what slice7 receives.
        state.slice72 = state.slice34 | state.slice72;
        state.slice72 = state.slice100 ^ state.slice72;
        state.slice72 = state.slice50
                & (~state.slice72);
        state.slice72 = state.slice82 ^ state.slice72;
        // Many later gates use slice7 as a mask. All of them see this updated value rather than
        // the one on entry, until slice7 is XOR-updated again near the end of the method.
        state.slice7 = state.slice72 ^ state.slice7;
        state.slice72 = state.slice26 & state.slice34;
        state.slice72 = state.slice2 ^ state.slice72;
        state.slice133 = state.slice72 ^ state.slice133;
        // These four XORs chain, with each new value folded into the next field. slice25 therefore
        // ends as the XOR of slice72 with the entry values of slice133, slice73, slice85 and
        // slice25. If all four entry values are 0 and slice72 is 1 in a lane, each of the four
        // fields becomes 1 there.
        state.slice73 = state.slice133 ^ state.slice73;
        state.slice85 = state.slice73 ^ state.slice85;
        state.slice25 = state.slice85 ^ state.slice25;
        state.slice85 = state.slice17
                & (~state.slice25);
        // slice73 keeps slice25 | slice17 for a later XOR, while slice133 turns the same OR into
        // slice25 & ~slice17, since (a | b) ^ b clears every bit of b. slice133 then removes those
        // lanes from slice33 and from ~slice9. For example, slice25 = 1 and slice17 = 0 give 1,
        // and the lane then ends as 0.
        state.slice73 = state.slice25 | state.slice17;
        state.slice133 = state.slice25 | state.slice17;
        state.slice133 = state.slice17 ^ state.slice133;
        state.slice133 = state.slice33
                & (~state.slice133);
        state.slice133 = state.slice133
                & (~state.slice9);
        state.slice106 = state.slice25 | state.slice106;
        state.slice117 = state.slice117
                & (~state.slice34);
        state.slice117 = state.slice155 ^ state.slice117;
        state.slice132 = state.slice117 ^ state.slice132;
        state.slice57 = state.slice132 ^ state.slice57;
        // slice132 = slice57 & slice41 is the AND half of a pair; the OR (slice138) and XOR
        // (slice66) of the same two inputs are built a little further down. slice147 combines it
        // with its own previous value before being ORed with slice3 and XORed with slice57.
        state.slice132 = state.slice57 & state.slice41;
        state.slice147 = state.slice132 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice3;
        state.slice147 = state.slice57 ^ state.slice147;
        state.slice117 = state.slice33 & state.slice132;
        // slice132 ^ (slice33 & slice132) equals slice132 & ~slice33. A lane where slice132 = 1
        // and slice33 = 0 yields 1; a lane with slice33 = 1 yields 0.
        state.slice117 = state.slice132 ^ state.slice117;
        state.slice102 = state.slice117 ^ state.slice102;
        state.slice102 = state.slice25 | state.slice102;
        // Because slice132 still holds slice57 & slice41, this is slice41 & ~slice57. With slice41
        // = 1 and slice57 = 1 the result is 0; with slice57 = 0 it is 1. slice155 and slice72 are
        // then set to the same value, slice33 & ~slice117, so that each can be modified separately
        // below.
        state.slice117 = state.slice41
                & (~state.slice132);
        state.slice155 = state.slice33
                & (~state.slice117);
        state.slice72 = state.slice33
                & (~state.slice117);
        state.slice72 = state.slice3 & (~state.slice72);
        state.slice82 = state.slice117 ^ state.slice33;
        // slice100 becomes slice33 & slice41 & ~slice57 across these two steps. slice99 then keeps
        // the lanes of slice3 where that triple AND is 0.
        state.slice100 = state.slice41
                & (~state.slice57);
        state.slice100 = state.slice33 & state.slice100;
        state.slice99 = state.slice3
                & (~state.slice100);
        // slice119 is updated from its own entry value before being used as a working name. It is
        // overwritten with slice33 & slice57 a few lines later, after its XOR-updated form has fed
        // slice74.
        state.slice119 = state.slice57 ^ state.slice119;
        state.slice74 = state.slice119 | state.slice3;
        state.slice74 = state.slice25 | state.slice74;
        state.slice74 = state.slice119 ^ state.slice74;
        state.slice74 = state.slice49 | state.slice74;
        state.slice119 = state.slice33 & state.slice57;
        state.slice56 = state.slice119
                & (~state.slice3);
        state.slice124 = state.slice57
                & (~state.slice41);
        state.slice154 = state.slice124 ^ state.slice154;
        state.slice124 = state.slice3 & state.slice154;
        state.slice124 = state.slice25 | state.slice124;
        // slice138 (OR) and slice66 (XOR, assigned below) of slice57 and slice41 are each read
        // several times in the gates that follow. Reordering any gate above the assignment it
        // depends on would silently use a stale value.
        state.slice138 = state.slice57 | state.slice41;
        state.slice66 = state.slice138 ^ state.slice66;
        state.slice72 = state.slice66 ^ state.slice72;
        state.slice102 = state.slice72 ^ state.slice102;
        state.slice99 = state.slice138 ^ state.slice99;
        state.slice99 = state.slice99
                & (~state.slice25);
        state.slice72 = state.slice3
                & (~state.slice57);
        state.slice66 = state.slice57 ^ state.slice41;
        state.slice81 = state.slice33 & state.slice66;
        state.slice81 = state.slice117 ^ state.slice81;
        state.slice81 = state.slice3
                & (~state.slice81);
        state.slice81 = state.slice119 ^ state.slice81;
        state.slice81 = state.slice81
                & (~state.slice25);
        state.slice81 = state.slice56 ^ state.slice81;
        state.slice81 = state.slice49 | state.slice81;
        state.slice81 = state.slice102 ^ state.slice81;
        // slice105 receives the combined result of the slice81 chain. Later gates use it as a
        // mask, through AND-with-complement and OR, and all of those read this updated value.
        state.slice105 = state.slice81 ^ state.slice105;
        state.slice143 = state.slice66 ^ state.slice143;
        state.slice143 = state.slice143 ^ state.slice3;
        state.slice155 = state.slice66 ^ state.slice155;
        state.slice155 = state.slice155
                & (~state.slice3);
        state.slice155 = state.slice82 ^ state.slice155;
        state.slice106 = state.slice155 ^ state.slice106;
        state.slice155 = state.slice3 & state.slice66;
        state.slice155 = state.slice82 ^ state.slice155;
        state.slice99 = state.slice155 ^ state.slice99;
        state.slice155 = state.slice33 & state.slice66;
        state.slice155 = state.slice132 ^ state.slice155;
        state.slice155 = state.slice155 | state.slice3;
        state.slice155 = state.slice154 ^ state.slice155;
        state.slice124 = state.slice155 ^ state.slice124;
        state.slice124 = state.slice124
                & (~state.slice49);
        state.slice124 = state.slice106 ^ state.slice124;
        // slice0 is XOR-updated here. Later groups use it as a mask many times, and every one of
        // those reads sees this new value, since slice0 is not written again in this method.
        state.slice0 = state.slice124 ^ state.slice0;
        state.slice124 = state.slice33
                & (~state.slice66);
        state.slice124 = state.slice138 ^ state.slice124;
        state.slice124 = state.slice124 | state.slice3;
        state.slice124 = state.slice100 ^ state.slice124;
        state.slice124 = state.slice124
                & (~state.slice25);
        state.slice124 = state.slice143 ^ state.slice124;
        state.slice74 = state.slice124 ^ state.slice74;
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice144 = state.slice66 ^ state.slice144;
        state.slice72 = state.slice144 ^ state.slice72;
        state.slice72 = state.slice25 | state.slice72;
        state.slice72 = state.slice147 ^ state.slice72;
        state.slice72 = state.slice72 | state.slice49;
        state.slice72 = state.slice99 ^ state.slice72;
        state.slice36 = state.slice72 ^ state.slice36;
        // slice72 is set to slice6 | slice36 and is not written again until it is XOR-ed with
        // slice59 much further down. Any new write to slice72 in that stretch would change that
        // later result.
        state.slice72 = state.slice6 | state.slice36;

        // This group starts from fields not yet touched in this call, such as slice130, slice18
        // and slice123. It produces a new slice48, which is read repeatedly below as a mask of the
        // form slice48 & ~x.
        state.slice59 = state.slice130 | state.slice59;
        state.slice59 = state.slice18 ^ state.slice59;
        state.slice48 = state.slice59 ^ state.slice48;
        state.slice70 = state.slice70 & state.slice48;
        state.slice70 = state.slice123 ^ state.slice70;
        // The field being assigned appears inside its own complement, so slice150 = slice48 & ~old
        // slice150 depends on the value it held on entry. The same form is used for slice131,
        // slice93, slice107 and slice115.
        state.slice150 = state.slice48 & ~state.slice150;
        state.slice150 = state.slice122 ^ state.slice150;
        state.slice150 = state.slice150
                & (~state.slice86);
        state.slice131 = state.slice48 & ~state.slice131;
        state.slice131 = state.slice153 ^ state.slice131;
        state.slice93 = state.slice48 & ~state.slice93;
        state.slice93 = state.slice114 ^ state.slice93;
        state.slice93 = state.slice86 | state.slice93;
        state.slice93 = state.slice70 ^ state.slice93;
        state.slice37 = state.slice93 ^ state.slice37;
        // slice93 ends as slice7 & ~(slice157 ^ (slice37 | slice103)), using slice37 just updated.
        // slice157 is then reassigned, so this must stay after slice37's update and before
        // slice157's.
        state.slice93 = state.slice37 | state.slice103;
        state.slice93 = state.slice157 ^ state.slice93;
        state.slice93 = state.slice7
                & (~state.slice93);
        state.slice141 = state.slice141 ^ state.slice37;
        state.slice157 = state.slice37
                & (~state.slice146);
        state.slice157 = state.slice140 ^ state.slice157;
        state.slice70 = state.slice157 & state.slice7;
        // slice157 ^ (slice157 & slice7) equals slice157 & ~slice7. For example, slice157 = 1 and
        // slice7 = 0 gives 1, and slice7 = 1 gives 0. The result is then masked out of slice61.
        state.slice70 = state.slice157 ^ state.slice70;
        state.slice70 = state.slice61
                & (~state.slice70);
        state.slice112 = state.slice37 | state.slice112;
        state.slice112 = state.slice77 ^ state.slice112;
        state.slice112 = state.slice7 & state.slice112;
        state.slice159 = state.slice159 & ~state.slice37;
        state.slice159 = state.slice89 ^ state.slice159;
        state.slice159 = state.slice7
                & (~state.slice159);
        state.slice118 = state.slice37
                & (~state.slice118);
        state.slice118 = state.slice146 ^ state.slice118;
        state.slice159 = state.slice118 ^ state.slice159;
        state.slice158 = state.slice158
                & (~state.slice37);
        state.slice158 = state.slice53 ^ state.slice158;
        state.slice93 = state.slice158 ^ state.slice93;
        state.slice93 = state.slice61 & state.slice93;
        state.slice140 = state.slice140
                & (~state.slice37);
        state.slice140 = state.slice139 ^ state.slice140;
        state.slice140 = state.slice7
                & (~state.slice140);
        state.slice140 = state.slice141 ^ state.slice140;
        state.slice93 = state.slice140 ^ state.slice93;
        state.slice2 = state.slice93 ^ state.slice2;
        // The same value, slice135 | slice2, is placed in slice93, slice140 and slice158. Each
        // copy is later transformed differently, so keeping three fields lets those later steps
        // modify one without disturbing the others. slice118 becomes slice2 & ~slice135, since (a
        // | b) ^ b clears b's bits.
        state.slice93 = state.slice135 | state.slice2;
        state.slice140 = state.slice135 | state.slice2;
        state.slice141 = state.slice135
                & (~state.slice2);
        state.slice158 = state.slice135 | state.slice2;
        state.slice118 = state.slice2 | state.slice135;
        state.slice118 = state.slice135 ^ state.slice118;
        // slice103 was read earlier with its entry value, in the slice118 and slice93 gates. From
        // here on, gates see the updated combination with slice37 and slice149.
        state.slice103 = state.slice37 | state.slice103;
        state.slice103 = state.slice149 ^ state.slice103;
        state.slice67 = state.slice37 | state.slice67;
        state.slice67 = state.slice146 ^ state.slice67;
        state.slice112 = state.slice67 ^ state.slice112;
        state.slice67 = state.slice21 & ~state.slice37;
        state.slice146 = state.slice146
                & (~state.slice37);
        state.slice146 = state.slice164 ^ state.slice146;
        // slice149 and slice89 receive the same value here. slice164 becomes slice37 & ~slice5,
        // since (a | b) & ~b keeps only a's extra bits. slice149 is then rebuilt from that and
        // masked out of slice29, while slice89 follows a separate path.
        state.slice164 = state.slice37 | state.slice5;
        state.slice149 = state.slice21 & state.slice164;
        state.slice89 = state.slice21 & state.slice164;

        state.slice164 = state.slice164
                & (~state.slice5);
        state.slice149 = state.slice164 ^ state.slice149;
        state.slice149 = state.slice29
                & (~state.slice149);
        state.slice164 = state.slice21 & ~state.slice37;
        state.slice157 = state.slice21 & state.slice37;
        state.slice114 = state.slice5
                & (~state.slice37);
        state.slice89 = state.slice114 ^ state.slice89;
        state.slice101 = state.slice89 ^ state.slice101;
        state.slice101 = state.slice84 & state.slice101;
        state.slice114 = state.slice21 & state.slice114;
        state.slice114 = state.slice5 ^ state.slice114;
        state.slice89 = state.slice37 & state.slice5;
        state.slice157 = state.slice89 ^ state.slice157;
        state.slice157 = state.slice29
                & (~state.slice157);
        state.slice157 = state.slice114 ^ state.slice157;
        state.slice153 = state.slice21 & state.slice89;
        state.slice153 = state.slice29
                & (~state.slice153);
        state.slice153 = state.slice120 ^ state.slice153;
        state.slice101 = state.slice153 ^ state.slice101;
        // slice153 reads slice101 before the next line narrows slice101 to slice121 & slice101.
        // Swapping the two lines would change slice153 in lanes where slice121 is 0 and slice101
        // is 1.
        state.slice153 = state.slice101 | state.slice121;
        state.slice101 = state.slice121 & state.slice101;
        state.slice120 = state.slice21 & ~state.slice89;
        state.slice120 = state.slice29
                & (~state.slice120);
        state.slice122 = state.slice21 & ~state.slice89;
        state.slice122 = state.slice37 ^ state.slice122;
        state.slice96 = state.slice122 ^ state.slice96;
        state.slice96 = state.slice84 & ~state.slice96;
        state.slice164 = state.slice89 ^ state.slice164;
        state.slice122 = state.slice29 & state.slice164;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice122 = state.slice84
                & (~state.slice122);
        state.slice164 = state.slice29 & state.slice164;
        state.slice89 = state.slice5
                & (~state.slice89);
        state.slice67 = state.slice89 ^ state.slice67;
        state.slice164 = state.slice67 ^ state.slice164;
        state.slice164 = state.slice84
                & (~state.slice164);
        state.slice164 = state.slice157 ^ state.slice164;
        state.slice89 = state.slice21 & ~state.slice89;
        state.slice89 = state.slice37 ^ state.slice89;
        state.slice149 = state.slice89 ^ state.slice149;
        state.slice96 = state.slice149 ^ state.slice96;
        // The same read-before-narrow order applies to slice96. slice149 takes slice96 | slice121
        // before slice96 is replaced by slice121 & slice96.
        state.slice149 = state.slice96 | state.slice121;
        state.slice149 = state.slice164 ^ state.slice149;
        // slice48 here still holds the value computed at the start of this group. It is not
        // reassigned until every gate that needs that value has run.
        state.slice149 = state.slice149 ^ state.slice48;
        state.slice158 = state.slice149
                & (~state.slice158);
        state.slice96 = state.slice121 & state.slice96;
        state.slice96 = state.slice164 ^ state.slice96;
        state.slice34 = state.slice96 ^ state.slice34;
        state.slice96 = state.slice118
                & (~state.slice34);
        state.slice120 = state.slice89 ^ state.slice120;
        state.slice122 = state.slice120 ^ state.slice122;
        state.slice101 = state.slice122 ^ state.slice101;
        state.slice52 = state.slice101 ^ state.slice52;
        state.slice153 = state.slice122 ^ state.slice153;
        state.slice62 = state.slice153 ^ state.slice62;
        state.slice153 = state.slice62
                & (~state.slice0);
        // slice0 ^ (slice62 & ~slice0) equals slice62 | slice0, and the following line gives their
        // AND. With slice62 = 1 and slice0 = 0, slice153 is 1 and slice122 is 0.
        state.slice153 = state.slice0 ^ state.slice153;
        state.slice122 = state.slice62 & state.slice0;
        state.slice88 = state.slice37 | state.slice88;
        state.slice88 = state.slice129 ^ state.slice88;
        state.slice88 = state.slice7
                & (~state.slice88);
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice70 = state.slice88 ^ state.slice70;
        state.slice22 = state.slice70 ^ state.slice22;
        state.slice98 = state.slice37 | state.slice98;
        state.slice98 = state.slice77 ^ state.slice98;
        state.slice98 = state.slice7
                & (~state.slice98);
        state.slice98 = state.slice104 ^ state.slice98;
        state.slice98 = state.slice61
                & (~state.slice98);
        state.slice98 = state.slice112 ^ state.slice98;
        state.slice4 = state.slice98 ^ state.slice4;

        // These gates form the AND, the two one-sided differences, the XOR and the OR of the new
        // slice4 and slice20. slice112 and slice70 both equal slice20 & ~slice4, and slice104 and
        // slice101 both equal slice4 & ~slice20. For slice4 = 1 and slice20 = 0: slice98 = 0,
        // slice112 = 0, slice104 = 1, slice146 = 1 and slice129 = 1.
        state.slice98 = state.slice4 & state.slice20;
        state.slice112 = state.slice20
                & (~state.slice98);
        state.slice104 = state.slice4
                & (~state.slice20);
        state.slice77 = state.slice104
                & (~state.slice36);
        state.slice70 = state.slice20
                & (~state.slice4);
        state.slice88 = state.slice36 & state.slice70;
        state.slice146 = state.slice4 ^ state.slice20;
        state.slice129 = state.slice20 | state.slice4;
        state.slice101 = state.slice129
                & (~state.slice20);
        // slice139 still holds slice45 & slice29 from the top of the method. It is ORed with the
        // updated slice37 before being combined through slice7 and slice61 and folded into
        // slice16.
        state.slice139 = state.slice37 | state.slice139;
        state.slice139 = state.slice113 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice7;
        state.slice139 = state.slice103 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice61;
        state.slice139 = state.slice159 ^ state.slice139;
        state.slice16 = state.slice139 ^ state.slice16;
        state.slice107 = state.slice48
                & (~state.slice107);
        state.slice107 = state.slice13 ^ state.slice107;
        state.slice107 = state.slice86 | state.slice107;
        state.slice111 = state.slice48 & state.slice111;
        state.slice111 = state.slice110 ^ state.slice111;
        state.slice150 = state.slice111 ^ state.slice150;
        state.slice15 = state.slice150 ^ state.slice15;
        state.slice150 = state.slice15 ^ state.slice39;
        state.slice111 = state.slice150 & state.slice31;
        state.slice111 = state.slice151 ^ state.slice111;
        state.slice71 = state.slice111 ^ state.slice71;
        // slice111 = slice15 & ~slice61 seeds four values: slice151 = (slice61 | slice111) &
        // ~slice39; slice110 = slice111 & slice39 & slice31, since x ^ (x & ~y) = x & y; slice13 =
        // slice31 & (slice111 ^ slice39); and finally slice111 | slice39. These must stay in this
        // order because slice111 is overwritten last.
        state.slice111 = state.slice15
                & (~state.slice61);
        state.slice151 = state.slice61 | state.slice111;
        state.slice151 = state.slice151
                & (~state.slice39);
        state.slice110 = state.slice111
                & (~state.slice39);
        state.slice110 = state.slice111 ^ state.slice110;
        state.slice110 = state.slice110 & state.slice31;
        state.slice13 = state.slice111 ^ state.slice39;
        state.slice13 = state.slice31 & state.slice13;
        state.slice111 = state.slice39 | state.slice111;
        state.slice139 = state.slice15 ^ state.slice61;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice159 = state.slice15
                & (~state.slice39);
        state.slice68 = state.slice159 ^ state.slice68;
        state.slice68 = state.slice68
                & (~state.slice23);
        state.slice159 = state.slice15
                & (~state.slice39);
        state.slice159 = state.slice139 ^ state.slice159;
        state.slice159 = state.slice159 & state.slice31;
        state.slice159 = state.slice151 ^ state.slice159;
        state.slice159 = state.slice23 | state.slice159;
        state.slice151 = state.slice15 | state.slice61;
        state.slice103 = state.slice31
                & (~state.slice151);
        state.slice103 = state.slice150 ^ state.slice103;
        state.slice79 = state.slice103 ^ state.slice79;
        state.slice151 = state.slice39 | state.slice151;
        state.slice151 = state.slice15 ^ state.slice151;
        state.slice103 = state.slice61
                & (~state.slice15);
        state.slice150 = state.slice61
                & (~state.slice103);
        state.slice150 = state.slice39 | state.slice150;
        state.slice150 = state.slice103 ^ state.slice150;
        state.slice150 = state.slice31 & state.slice150;
        state.slice150 = state.slice139 ^ state.slice150;
        state.slice160 = state.slice150 ^ state.slice160;
        state.slice76 = state.slice103 ^ state.slice76;
        state.slice76 = state.slice76
                & (~state.slice23);
        state.slice76 = state.slice110 ^ state.slice76;
        state.slice76 = state.slice7
                & (~state.slice76);
        state.slice76 = state.slice79 ^ state.slice76;
        state.slice32 = state.slice76 ^ state.slice32;
        // slice76 = slice32 & ~slice16, and slice79 = slice32 & ~slice76 reduces to slice32 &
        // slice16. slice89 = (slice16 & ~slice32) | slice32 reduces to slice16 | slice32. For
        // slice32 = 1 and slice16 = 0: slice76 = 1, slice79 = 0, slice150 = 0, slice164 = 1.
        state.slice76 = state.slice32
                & (~state.slice16);
        state.slice79 = state.slice32
                & (~state.slice76);
        state.slice110 = state.slice0 | state.slice32;
        state.slice150 = state.slice32 & state.slice16;
        state.slice139 = state.slice150 & state.slice0;
        state.slice113 = state.slice16 | state.slice32;
        state.slice120 = state.slice16
                & (~state.slice32);
        state.slice89 = state.slice120 | state.slice32;
        state.slice164 = state.slice16 ^ state.slice32;
        state.slice157 = state.slice0 | state.slice164;
        state.slice103 = state.slice39 | state.slice103;
        state.slice13 = state.slice103 ^ state.slice13;
        state.slice142 = state.slice13 ^ state.slice142;
        state.slice142 = state.slice7 & state.slice142;
        state.slice142 = state.slice160 ^ state.slice142;
        state.slice50 = state.slice142 ^ state.slice50;
        state.slice142 = state.slice15 & state.slice61;
        state.slice111 = state.slice142 ^ state.slice111;
        state.slice111 = state.slice31 | state.slice111;
        state.slice111 = state.slice128 ^ state.slice111;
        state.slice94 = state.slice111 ^ state.slice94;
        state.slice94 = state.slice94 & state.slice7;
        state.slice94 = state.slice71 ^ state.slice94;
        state.slice28 = state.slice94 ^ state.slice28;

        // A derived set of slice28, slice6 and slice36. slice94 = slice36 & ~(slice28 | slice6).
        // slice160 and slice128 both end as slice6 & ~slice28 & ~slice36, and slice13 as slice6 &
        // ~slice28. The copies are later changed in different ways.
        state.slice94 = state.slice28 | state.slice6;
        state.slice94 = state.slice36
                & (~state.slice94);
        state.slice71 = state.slice28 | state.slice36;
        state.slice111 = state.slice28 | state.slice6;
        state.slice128 = state.slice6
                & (~state.slice28);
        state.slice160 = state.slice128
                & (~state.slice36);
        state.slice128 = state.slice128 & ~state.slice36;
        state.slice13 = state.slice6 & ~state.slice28;

        state.slice142 = state.slice142
                & (~state.slice39);
        state.slice103 = state.slice142 & state.slice31;
        state.slice103 = state.slice136 ^ state.slice103;
        state.slice68 = state.slice103 ^ state.slice68;
        state.slice68 = state.slice7
                & (~state.slice68);

        state.slice142 = state.slice31
                & (~state.slice142);
        state.slice142 = state.slice151 ^ state.slice142;
        state.slice159 = state.slice142 ^ state.slice159;
        state.slice68 = state.slice159 ^ state.slice68;
        state.slice54 = state.slice68 ^ state.slice54;
        state.slice68 = state.slice54
                & (~state.slice0);
        // This group leads to a new slice19, which then serves as the masking input, through x &
        // ~slice19 and slice19 | x, for most gates down to the slice24 update.
        state.slice115 = state.slice48
                & (~state.slice115);

        state.slice115 = state.slice95 ^ state.slice115;
        state.slice107 = state.slice115 ^ state.slice107;
        state.slice19 = state.slice107 ^ state.slice19;
        state.slice107 = state.slice3
                & (~state.slice19);
        state.slice107 = state.slice134 ^ state.slice107;
        state.slice107 = state.slice107
                & (~state.slice11);
        state.slice162 = state.slice19 | state.slice162;
        state.slice162 = state.slice91 ^ state.slice162;
        state.slice162 = state.slice162 ^ state.slice11;
        state.slice115 = state.slice92
                & (~state.slice19);
        state.slice115 = state.slice116 ^ state.slice115;
        state.slice95 = state.slice19 | state.slice91;
        state.slice95 = state.slice3 ^ state.slice95;
        state.slice108 = state.slice95 ^ state.slice108;
        state.slice95 = state.slice35
                & (~state.slice19);
        state.slice95 = state.slice92 ^ state.slice95;
        state.slice95 = state.slice95 & state.slice11;
        state.slice159 = state.slice19 | state.slice35;
        state.slice159 = state.slice91 ^ state.slice159;
        state.slice159 = state.slice11 | state.slice159;
        state.slice142 = state.slice19 | state.slice35;
        state.slice151 = state.slice116 ^ state.slice19;
        state.slice151 = state.slice11
                & (~state.slice151);
        state.slice151 = state.slice142 ^ state.slice151;
        state.slice151 = state.slice57 | state.slice151;
        state.slice142 = state.slice3
                & (~state.slice19);
        state.slice142 = state.slice11 | state.slice142;
        // slice134 ^ (slice134 & ~slice19) equals slice134 & slice19. With slice134 = 1 and
        // slice19 = 1 the result is 1; with slice19 = 0 it is 0.
        state.slice103 = state.slice134 & ~state.slice19;
        state.slice103 = state.slice134 ^ state.slice103;
        state.slice126 = state.slice103 ^ state.slice126;
        state.slice126 = state.slice57 | state.slice126;
        state.slice107 = state.slice103 ^ state.slice107;
        state.slice107 = state.slice57 | state.slice107;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice95 = state.slice95
                & (~state.slice57);
        state.slice95 = state.slice19 ^ state.slice95;
        state.slice95 = state.slice27
                & (~state.slice95);
        state.slice161 = state.slice103 ^ state.slice161;
        state.slice103 = state.slice11 | state.slice19;
        state.slice151 = state.slice103 ^ state.slice151;
        state.slice151 = state.slice27
                & (~state.slice151);
        state.slice103 = state.slice116
                & (~state.slice19);
        state.slice103 = state.slice35 ^ state.slice103;
        state.slice103 = state.slice103 & state.slice11;
        state.slice103 = state.slice35 ^ state.slice103;
        state.slice103 = state.slice57 | state.slice103;
        // slice136 and slice162 are reused as working names here. slice134 and slice116 are
        // updated in place with & ~slice19, so their earlier readers must stay above these lines.
        state.slice136 = state.slice19 | state.slice91;
        state.slice134 = state.slice134
                & (~state.slice19);
        state.slice134 = state.slice92 ^ state.slice134;
        state.slice75 = state.slice134 ^ state.slice75;
        state.slice75 = state.slice75
                & (~state.slice57);
        state.slice75 = state.slice162 ^ state.slice75;
        state.slice162 = state.slice125
                & (~state.slice19);
        state.slice162 = state.slice3 ^ state.slice162;
        state.slice162 = state.slice162 & state.slice11;
        state.slice162 = state.slice136 ^ state.slice162;
        state.slice126 = state.slice162 ^ state.slice126;
        state.slice116 = state.slice116
                & (~state.slice19);
        state.slice116 = state.slice91 ^ state.slice116;

        state.slice91 = state.slice11
                & (~state.slice116);
        state.slice91 = state.slice115 ^ state.slice91;
        state.slice103 = state.slice91 ^ state.slice103;
        state.slice151 = state.slice103 ^ state.slice151;
        state.slice42 = state.slice151 ^ state.slice42;
        state.slice142 = state.slice116 ^ state.slice142;
        state.slice107 = state.slice142 ^ state.slice107;
        state.slice95 = state.slice107 ^ state.slice95;
        state.slice38 = state.slice95 ^ state.slice38;
        state.slice163 = state.slice19 | state.slice163;
        state.slice163 = state.slice125 ^ state.slice163;
        state.slice159 = state.slice163 ^ state.slice159;
        state.slice159 = state.slice159
                & (~state.slice57);
        state.slice159 = state.slice161 ^ state.slice159;
        state.slice159 = state.slice27
                & (~state.slice159);
        state.slice159 = state.slice126 ^ state.slice159;
        // slice24 is XOR-updated, and the block below derives many values from it and slice2,
        // slice135, slice149, slice32 and slice0. slice93 and slice158 still hold the slice135 |
        // slice2 copies made earlier when they are combined here.
        state.slice24 = state.slice159 ^ state.slice24;
        state.slice159 = state.slice2 | state.slice24;
        state.slice93 = state.slice159 ^ state.slice93;
        state.slice158 = state.slice93 ^ state.slice158;
        state.slice158 = state.slice32
                & (~state.slice158);
        state.slice159 = state.slice135 | state.slice159;
        state.slice159 = state.slice149 | state.slice159;
        // At this point slice89 holds slice16 | slice32 from the slice32 group. It is then masked
        // by slice24 before slice89 is reused for slice2 & ~slice24.
        state.slice89 = state.slice24 & state.slice89;
        state.slice89 = state.slice32 ^ state.slice89;
        state.slice126 = state.slice135 | state.slice24;
        state.slice161 = state.slice24 & state.slice120;
        state.slice125 = state.slice2 ^ state.slice24;
        state.slice95 = state.slice149 | state.slice125;
        state.slice107 = state.slice125
                & (~state.slice135);
        state.slice107 = state.slice2 ^ state.slice107;
        state.slice142 = state.slice125 ^ state.slice135;
        state.slice116 = state.slice125
                & (~state.slice135);
        state.slice151 = state.slice24 & state.slice32;
        state.slice151 = state.slice0 | state.slice151;
        state.slice151 = state.slice89 ^ state.slice151;
        state.slice89 = state.slice2 & ~state.slice24;
        state.slice103 = state.slice89
                & (~state.slice135);
        state.slice103 = state.slice103 & ~state.slice149;
        state.slice159 = state.slice89 ^ state.slice159;
        state.slice159 = state.slice32
                & (~state.slice159);

        state.slice91 = state.slice89 | state.slice24;
        state.slice115 = state.slice91 ^ state.slice135;
        state.slice103 = state.slice115 ^ state.slice103;
        state.slice89 = state.slice89
                & (~state.slice149);
        state.slice89 = state.slice93 ^ state.slice89;
        state.slice89 = state.slice32 & state.slice89;
        state.slice89 = state.slice103 ^ state.slice89;
        state.slice103 = state.slice24 & state.slice2;
        state.slice93 = state.slice103
                & (~state.slice149);
        state.slice93 = state.slice107 ^ state.slice93;
        state.slice93 = state.slice32
                & (~state.slice93);

        state.slice115 = state.slice103
                & (~state.slice135);
        // slice103 ^ (slice103 & ~slice135) equals slice103 & slice135, where slice103 holds
        // slice24 & slice2. The same two-step form produces slice107 & slice135 a little further
        // down.
        state.slice115 = state.slice103 ^ state.slice115;
        state.slice95 = state.slice115 ^ state.slice95;
        state.slice95 = state.slice32
                & (~state.slice95);
        state.slice115 = state.slice115 & ~state.slice149;
        state.slice115 = state.slice126 ^ state.slice115;
        state.slice93 = state.slice115 ^ state.slice93;
        state.slice103 = state.slice149 | state.slice103;
        state.slice103 = state.slice142 ^ state.slice103;
        state.slice159 = state.slice103 ^ state.slice159;
        state.slice103 = state.slice164 ^ state.slice24;
        state.slice142 = state.slice24
                & (~state.slice120);
        state.slice142 = state.slice150 ^ state.slice142;
        state.slice115 = state.slice24 & state.slice150;
        state.slice157 = state.slice115 ^ state.slice157;
        state.slice115 = state.slice24
                & (~state.slice135);
        state.slice140 = state.slice24 ^ state.slice140;
        state.slice126 = state.slice149 & ~state.slice140;
        state.slice126 = state.slice107 ^ state.slice126;
        state.slice95 = state.slice126 ^ state.slice95;

        state.slice126 = state.slice24
                & (~state.slice164);
        state.slice126 = state.slice164 ^ state.slice126;
        state.slice113 = state.slice24
                & (~state.slice113);
        state.slice113 = state.slice120 ^ state.slice113;
        state.slice107 = state.slice24
                & (~state.slice2);
        state.slice162 = state.slice24
                & (~state.slice107);
        state.slice136 = state.slice135 | state.slice162;
        state.slice136 = state.slice125 ^ state.slice136;
        state.slice136 = state.slice136
                & (~state.slice149);
        state.slice136 = state.slice140 ^ state.slice136;
        state.slice158 = state.slice136 ^ state.slice158;
        state.slice116 = state.slice162 ^ state.slice116;
        state.slice115 = state.slice162 ^ state.slice115;
        state.slice162 = state.slice107
                & (~state.slice135);
        state.slice162 = state.slice107 ^ state.slice162;
        state.slice136 = state.slice32
                & (~state.slice162);
        state.slice140 = state.slice135 | state.slice107;
        // slice107 ^ (slice135 | slice107) equals slice135 & ~slice107. For example, slice135 = 1
        // and slice107 = 0 gives 1, and slice107 = 1 gives 0. The result is then masked out of
        // slice149.
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice140 = state.slice149
                & (~state.slice140);
        state.slice140 = state.slice125 ^ state.slice140;
        state.slice136 = state.slice140 ^ state.slice136;
        state.slice140 = state.slice149 | state.slice107;
        state.slice140 = state.slice115 ^ state.slice140;
        state.slice140 = state.slice32 & state.slice140;
        state.slice140 = state.slice162 ^ state.slice140;
        state.slice107 = state.slice135 | state.slice107;
        state.slice107 = state.slice91 ^ state.slice107;
        state.slice107 = state.slice149 | state.slice107;
        state.slice107 = state.slice116 ^ state.slice107;
        state.slice107 = state.slice107 ^ state.slice32;
        state.slice116 = state.slice24
                & (~state.slice76);
        state.slice116 = state.slice79 ^ state.slice116;
        state.slice91 = state.slice0 | state.slice116;
        state.slice91 = state.slice113 ^ state.slice91;
        state.slice116 = state.slice0 | state.slice116;
        state.slice116 = state.slice76 ^ state.slice116;
        state.slice113 = state.slice24
                & (~state.slice32);
        state.slice113 = state.slice120 ^ state.slice113;
        state.slice113 = state.slice0 | state.slice113;
        state.slice113 = state.slice142 ^ state.slice113;
        state.slice79 = state.slice24 & ~state.slice79;
        state.slice79 = state.slice164 ^ state.slice79;
        state.slice79 = state.slice0 | state.slice79;
        state.slice79 = state.slice161 ^ state.slice79;

        state.slice161 = state.slice24
                & (~state.slice32);
        // slice32 ^ (slice24 & ~slice32) equals slice24 | slice32. slice164 then keeps the lanes
        // where that OR is 1 and slice0 is 0, XORed with slice24.
        state.slice161 = state.slice32 ^ state.slice161;
        state.slice164 = state.slice161
                & (~state.slice0);
        state.slice164 = state.slice24 ^ state.slice164;
        state.slice161 = state.slice0 | state.slice161;
        state.slice76 = state.slice24 & state.slice76;
        state.slice76 = state.slice32 ^ state.slice76;
        state.slice161 = state.slice76 ^ state.slice161;
        state.slice142 = state.slice0 | state.slice76;
        state.slice142 = state.slice103 ^ state.slice142;
        state.slice120 = state.slice24
                & (~state.slice32);
        state.slice120 = state.slice0 | state.slice120;
        state.slice120 = state.slice126 ^ state.slice120;

        state.slice150 = state.slice24 & state.slice150;
        state.slice150 = state.slice16 ^ state.slice150;
        state.slice150 = state.slice0 & state.slice150;
        state.slice150 = state.slice103 ^ state.slice150;

        // slice87 starts from its own entry value and goes through OR, XOR and AND steps into the
        // slice44 update. The lines after that rebuild a derived set from the new slice44, slice6,
        // slice28 and slice36.
        state.slice87 = state.slice163 ^ state.slice87;
        state.slice87 = state.slice57 | state.slice87;
        state.slice87 = state.slice108 ^ state.slice87;
        state.slice87 = state.slice87 & state.slice27;
        state.slice87 = state.slice75 ^ state.slice87;
        state.slice44 = state.slice87 ^ state.slice44;
        state.slice87 = state.slice44
                & (~state.slice6);
        state.slice75 = state.slice6
                & (~state.slice44);
        state.slice108 = state.slice75
                & (~state.slice28);
        // slice75 ^ (slice75 & ~slice28) equals slice75 & slice28, with slice75 holding slice6 &
        // ~slice44. Further down, slice163 and slice75 receive the same value, each masked with
        // ~slice36, and then diverge.
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108
                & (~state.slice36);
        state.slice75 = state.slice75
                & (~state.slice28);
        state.slice75 = state.slice87 ^ state.slice75;
        state.slice163 = state.slice75
                & (~state.slice36);

        state.slice75 = state.slice75 & ~state.slice36;
        state.slice103 = state.slice44 ^ state.slice6;
        state.slice126 = state.slice103
                & (~state.slice28);
        state.slice162 = state.slice44 & state.slice6;
        // Because slice162 = slice44 & slice6, slice6 & ~slice162 reduces to slice6 & ~slice44.
        // For slice6 = 1 and slice44 = 1 this is 0; for slice44 = 0 it is 1.
        state.slice115 = state.slice6
                & (~state.slice162);
        state.slice71 = state.slice115 ^ state.slice71;
        state.slice125 = state.slice28 | state.slice115;
        state.slice125 = state.slice87 ^ state.slice125;
        state.slice125 = state.slice125 ^ state.slice36;
        state.slice111 = state.slice115 ^ state.slice111;
        state.slice134 = state.slice111
                & (~state.slice36);
        state.slice75 = state.slice111 ^ state.slice75;
        state.slice13 = state.slice162 ^ state.slice13;
        state.slice160 = state.slice13 ^ state.slice160;
        state.slice92 = state.slice162
                & (~state.slice28);
        state.slice92 = state.slice92
                & (~state.slice36);
        state.slice92 = state.slice115 ^ state.slice92;
        state.slice115 = state.slice28 | state.slice162;

        state.slice67 = state.slice6 | state.slice44;
        state.slice114 = state.slice67
                & (~state.slice28);
        state.slice123 = state.slice28 | state.slice67;
        // (slice28 | slice67) ^ slice67 equals slice28 & ~slice67, with slice67 holding slice6 |
        // slice44. It is XOR-ed with slice36 to give slice123.
        state.slice123 = state.slice67 ^ state.slice123;
        state.slice123 = state.slice123 ^ state.slice36;
        state.slice59 = state.slice28 | state.slice67;
        state.slice59 = state.slice87 ^ state.slice59;
        state.slice72 = state.slice59 ^ state.slice72;
        state.slice59 = state.slice67
                & (~state.slice28);
        state.slice59 = state.slice162 ^ state.slice59;
        state.slice59 = state.slice59
                & (~state.slice36);
        state.slice87 = state.slice67
                & (~state.slice6);
        state.slice163 = state.slice87 ^ state.slice163;
        state.slice126 = state.slice87 ^ state.slice126;
        state.slice128 = state.slice126 ^ state.slice128;
        state.slice126 = state.slice36
                & (~state.slice126);
        state.slice126 = state.slice111 ^ state.slice126;
        state.slice111 = state.slice28 | state.slice87;
        state.slice111 = state.slice162 ^ state.slice111;
        state.slice134 = state.slice111 ^ state.slice134;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice36 | state.slice114;
        state.slice114 = state.slice13 ^ state.slice114;

        state.slice67 = state.slice28 | state.slice67;
        state.slice67 = state.slice103 ^ state.slice67;
        state.slice59 = state.slice67 ^ state.slice59;

        // slice48 is overwritten here. Every read of the value set at the start of the slice48
        // group happens above this point, so this line must not move earlier.
        state.slice48 = state.slice78 & state.slice48;
        state.slice48 = state.slice69 ^ state.slice48;
        state.slice86 = state.slice48 | state.slice86;
        state.slice86 = state.slice131 ^ state.slice86;
        // slice1 is XOR-updated, and the block below derives values from it together with slice17,
        // slice25, slice33, slice9 and slice63. slice48 is again reused, this time as slice1 ^
        // slice17.
        state.slice1 = state.slice86 ^ state.slice1;
        state.slice86 = state.slice17 & state.slice1;
        state.slice131 = state.slice17
                & (~state.slice86);
        state.slice131 = state.slice25 | state.slice131;
        state.slice131 = state.slice33 & state.slice131;
        state.slice73 = state.slice86 ^ state.slice73;
        state.slice73 = state.slice33
                & (~state.slice73);
        state.slice133 = state.slice73 ^ state.slice133;
        state.slice133 = state.slice63 | state.slice133;
        state.slice73 = state.slice86
                & (~state.slice25);
        // slice86 ^ (slice86 & ~slice25) equals slice86 & slice25, with slice86 holding slice17 &
        // slice1. The next two lines split slice33 into the lanes inside and outside that value.
        state.slice73 = state.slice86 ^ state.slice73;
        state.slice86 = state.slice33 & state.slice73;
        state.slice73 = state.slice33
                & (~state.slice73);
        state.slice48 = state.slice1 ^ state.slice17;
        state.slice69 = state.slice25 | state.slice48;
        state.slice78 = state.slice25 | state.slice48;
        // slice48 ^ (slice25 | slice48) equals slice25 & ~slice48. For slice25 = 1 and slice48 = 0
        // the result is 1, which then clears that lane of slice33.
        state.slice78 = state.slice48 ^ state.slice78;
        state.slice78 = state.slice33
                & (~state.slice78);
        state.slice67 = state.slice48
                & (~state.slice25);
        state.slice67 = state.slice48 ^ state.slice67;
        state.slice86 = state.slice67 ^ state.slice86;
        state.slice131 = state.slice67 ^ state.slice131;
        state.slice85 = state.slice48 ^ state.slice85;
        state.slice78 = state.slice85 ^ state.slice78;
        state.slice78 = state.slice9 | state.slice78;
        state.slice78 = state.slice131 ^ state.slice78;
        state.slice78 = state.slice63 | state.slice78;
        state.slice131 = state.slice33 & state.slice85;
        state.slice85 = state.slice85
                & (~state.slice33);
        state.slice48 = state.slice25 | state.slice48;
        state.slice48 = state.slice1 ^ state.slice48;
        state.slice67 = state.slice1
                & (~state.slice17);
        state.slice67 = state.slice67 ^ state.slice25;
        state.slice85 = state.slice67 ^ state.slice85;
        state.slice103 = state.slice25 | state.slice1;
        state.slice103 = state.slice33
                & (~state.slice103);
        state.slice103 = state.slice48 ^ state.slice103;
        state.slice103 = state.slice103
                & (~state.slice9);
        state.slice48 = state.slice1 | state.slice17;
        state.slice13 = state.slice33 & state.slice48;
        state.slice13 = state.slice67 ^ state.slice13;
        state.slice103 = state.slice13 ^ state.slice103;
        state.slice48 = state.slice48
                & (~state.slice17);
        state.slice131 = state.slice48 ^ state.slice131;
        state.slice131 = state.slice9 | state.slice131;
        state.slice131 = state.slice86 ^ state.slice131;
        state.slice131 = state.slice63 & state.slice131;

        state.slice65 = state.slice1 | state.slice65;
        state.slice65 = state.slice97 ^ state.slice65;
        // slice60 is XOR-updated, and the following gates pair it with slice22, slice52 and values
        // left by the slice44 group, such as slice128, slice71 and slice92.
        state.slice60 = state.slice65 ^ state.slice60;
        state.slice65 = state.slice38 | state.slice60;
        state.slice128 = state.slice60
                & (~state.slice128);
        state.slice128 = state.slice75 ^ state.slice128;
        state.slice71 = state.slice60 & state.slice71;
        state.slice71 = state.slice108 ^ state.slice71;
        state.slice71 = state.slice71 | state.slice52;
        state.slice108 = state.slice60 & ~state.slice22;
        state.slice75 = state.slice22 | state.slice108;
        state.slice94 = state.slice60
                & (~state.slice94);
        state.slice94 = state.slice134 ^ state.slice94;
        state.slice115 = state.slice60
                & (~state.slice115);
        state.slice115 = state.slice163 ^ state.slice115;
        state.slice115 = state.slice52 | state.slice115;
        state.slice163 = state.slice22 | state.slice60;

        state.slice92 = state.slice60 & state.slice92;
        state.slice92 = state.slice125 ^ state.slice92;
        state.slice71 = state.slice92 ^ state.slice71;
        // slice3 was used as a mask in many earlier gates. Those used its entry value, while reads
        // further down see this new value.
        state.slice3 = state.slice71 ^ state.slice3;
        state.slice59 = state.slice60
                & (~state.slice59);
        state.slice59 = state.slice126 ^ state.slice59;
        state.slice115 = state.slice59 ^ state.slice115;
        // slice115 is XOR-ed with slice17 as its final step. It is then used as a mask against
        // slice89 and slice134 further down.
        state.slice115 = state.slice115 ^ state.slice17;

        state.slice59 = state.slice60 & state.slice22;
        state.slice126 = state.slice22
                & (~state.slice60);
        state.slice71 = state.slice38
                & (~state.slice126);
        state.slice92 = state.slice22
                & (~state.slice126);

        state.slice72 = state.slice60 & state.slice72;
        state.slice72 = state.slice123 ^ state.slice72;
        state.slice72 = state.slice52 | state.slice72;
        state.slice72 = state.slice94 ^ state.slice72;
        state.slice23 = state.slice72 ^ state.slice23;
        state.slice160 = state.slice60 & state.slice160;
        state.slice160 = state.slice114 ^ state.slice160;
        state.slice160 = state.slice160
                & (~state.slice52);
        state.slice160 = state.slice128 ^ state.slice160;
        // slice5 took part in gates near slice37 earlier with its entry value. The derived set
        // with slice27 and slice84 below uses this updated value.
        state.slice5 = state.slice160 ^ state.slice5;
        state.slice160 = state.slice60 ^ state.slice22;
        state.slice127 = state.slice1 | state.slice127;
        state.slice127 = state.slice80 ^ state.slice127;
        state.slice10 = state.slice127 ^ state.slice10;
        state.slice127 = state.slice1
                & (~state.slice25);
        state.slice127 = state.slice17 ^ state.slice127;
        state.slice73 = state.slice127 ^ state.slice73;
        state.slice127 = state.slice25 | state.slice1;
        state.slice127 = state.slice1 ^ state.slice127;
        state.slice80 = state.slice33 & ~state.slice127;
        state.slice80 = state.slice69 ^ state.slice80;
        state.slice80 = state.slice9 | state.slice80;
        state.slice137 = state.slice1 | state.slice137;
        state.slice137 = state.slice152 ^ state.slice137;
        // slice8 is XOR-updated and then ANDed with several values prepared in the slice24 block.
        // Each result is masked with slice62 (AND, OR or AND-with-complement) before feeding
        // slice41 and slice27.
        state.slice8 = state.slice137 ^ state.slice8;
        state.slice151 = state.slice8 & state.slice151;
        state.slice151 = state.slice116 ^ state.slice151;
        state.slice151 = state.slice62 & state.slice151;
        state.slice157 = state.slice8 & state.slice157;
        state.slice157 = state.slice79 ^ state.slice157;
        state.slice157 = state.slice157 | state.slice62;
        state.slice76 = state.slice8 & state.slice76;
        state.slice76 = state.slice139 ^ state.slice76;
        state.slice76 = state.slice62 | state.slice76;
        state.slice120 = state.slice8 & state.slice120;
        state.slice120 = state.slice91 ^ state.slice120;
        state.slice120 = state.slice120
                & (~state.slice62);
        state.slice161 = state.slice8 & state.slice161;
        state.slice161 = state.slice113 ^ state.slice161;
        state.slice76 = state.slice161 ^ state.slice76;
        state.slice41 = state.slice76 ^ state.slice41;
        state.slice164 = state.slice8
                & (~state.slice164);
        state.slice164 = state.slice142 ^ state.slice164;
        state.slice157 = state.slice164 ^ state.slice157;
        state.slice27 = state.slice157 ^ state.slice27;

        // slice5 ^ (slice5 & ~slice27) equals slice5 & slice27, and the other gates give their OR,
        // XOR and slice5 & ~slice27. For slice5 = 1 and slice27 = 0: slice157 = 0, slice142 = 1,
        // slice76 = 1 and slice161 = 1.
        state.slice157 = state.slice5
                & (~state.slice27);
        state.slice157 = state.slice5 ^ state.slice157;
        state.slice142 = state.slice27 | state.slice5;
        state.slice76 = state.slice5 ^ state.slice27;
        state.slice161 = state.slice5
                & (~state.slice27);

        state.slice151 = state.slice164 ^ state.slice151;
        state.slice31 = state.slice151 ^ state.slice31;
        state.slice110 = state.slice8 & state.slice110;
        state.slice110 = state.slice150 ^ state.slice110;
        state.slice120 = state.slice110 ^ state.slice120;
        state.slice84 = state.slice120 ^ state.slice84;
        state.slice120 = state.slice5 | state.slice84;
        state.slice110 = state.slice5
                & (~state.slice84);
        state.slice64 = state.slice64
                & (~state.slice1);
        state.slice64 = state.slice145 ^ state.slice64;
        state.slice58 = state.slice64 ^ state.slice58;
        // A derived set of the new slice58 with slice34 and slice42. slice164 = slice58 | (slice34
        // & ~slice58) reduces to slice58 | slice34, and slice139 = slice58 & ~(slice58 & ~slice34)
        // reduces to slice58 & slice34.
        state.slice64 = state.slice42 & state.slice58;
        state.slice145 = state.slice34 ^ state.slice58;
        state.slice150 = state.slice42 & state.slice145;
        state.slice151 = state.slice34
                & (~state.slice58);
        state.slice164 = state.slice58 | state.slice151;
        state.slice113 = state.slice34 | state.slice58;
        state.slice91 = state.slice58
                & (~state.slice34);
        state.slice139 = state.slice58
                & (~state.slice91);
        state.slice79 = state.slice50
                & (~state.slice91);

        state.slice116 = state.slice1
                & (~state.slice25);
        state.slice137 = state.slice116
                & (~state.slice33);
        state.slice137 = state.slice9 | state.slice137;
        state.slice137 = state.slice85 ^ state.slice137;
        state.slice133 = state.slice137 ^ state.slice133;
        // slice40 is XOR-updated and then used with complemented masks to feed slice15, slice89,
        // slice37 and slice19. Each of these is XOR-updated and immediately turned into a small
        // derived set.
        state.slice40 = state.slice133 ^ state.slice40;
        state.slice140 = state.slice40
                & (~state.slice140);
        state.slice140 = state.slice136 ^ state.slice140;
        state.slice15 = state.slice140 ^ state.slice15;
        state.slice140 = state.slice15 & ~state.slice23;
        state.slice136 = state.slice31 | state.slice15;
        state.slice133 = state.slice15 & state.slice23;
        state.slice89 = state.slice40
                & (~state.slice89);
        state.slice89 = state.slice158 ^ state.slice89;
        state.slice89 = state.slice89 ^ state.slice1;
        state.slice158 = state.slice89 & state.slice115;
        state.slice95 = state.slice40
                & (~state.slice95);
        state.slice95 = state.slice107 ^ state.slice95;
        state.slice37 = state.slice95 ^ state.slice37;
        state.slice95 = state.slice37
                & (~state.slice5);
        state.slice107 = state.slice5 | state.slice37;
        state.slice93 = state.slice40
                & (~state.slice93);
        state.slice93 = state.slice159 ^ state.slice93;
        state.slice19 = state.slice93 ^ state.slice19;
        state.slice93 = state.slice19
                & (~state.slice27);
        state.slice159 = state.slice27 | state.slice19;
        state.slice116 = state.slice33 & state.slice116;
        state.slice116 = state.slice127 ^ state.slice116;
        state.slice116 = state.slice9 | state.slice116;
        state.slice116 = state.slice73 ^ state.slice116;
        state.slice131 = state.slice116 ^ state.slice131;
        state.slice26 = state.slice131 ^ state.slice26;
        // slice113 still holds slice34 | slice58 here. It is XOR-ed with slice26 only a few lines
        // below, so the read on this line uses the un-XORed value.
        state.slice131 = state.slice26
                & (~state.slice113);
        state.slice131 = state.slice42 & state.slice131;
        state.slice73 = state.slice26
                & (~state.slice58);
        state.slice73 = state.slice42 | state.slice73;
        state.slice113 = state.slice113 ^ state.slice26;
        state.slice131 = state.slice113 ^ state.slice131;
        state.slice127 = state.slice26 & state.slice34;
        state.slice127 = state.slice58 ^ state.slice127;
        state.slice127 = state.slice42 & state.slice127;
        state.slice137 = state.slice26
                & (~state.slice91);
        state.slice137 = state.slice151 ^ state.slice137;
        state.slice85 = state.slice42 & state.slice137;
        state.slice85 = state.slice139 ^ state.slice85;
        state.slice152 = state.slice26 & state.slice164;
        state.slice152 = state.slice34 ^ state.slice152;
        state.slice64 = state.slice152 ^ state.slice64;
        state.slice64 = state.slice50 & state.slice64;
        state.slice152 = state.slice135 | state.slice26;
        state.slice69 = state.slice2 | state.slice152;

        state.slice152 = state.slice2 | state.slice152;
        state.slice152 = state.slice26 ^ state.slice152;
        state.slice128 = state.slice26
                & (~state.slice34);
        state.slice128 = state.slice145 ^ state.slice128;
        state.slice114 = state.slice42 & state.slice128;
        state.slice128 = state.slice128
                & (~state.slice42);
        state.slice72 = state.slice26
                & (~state.slice139);
        state.slice72 = state.slice58 ^ state.slice72;

        state.slice94 = state.slice26 & state.slice135;
        state.slice123 = state.slice94 & ~state.slice34;
        state.slice123 = state.slice118 ^ state.slice123;
        state.slice123 = state.slice123
                & (~state.slice105);
        state.slice125 = state.slice94 & ~state.slice2;
        state.slice134 = state.slice94 ^ state.slice2;
        state.slice134 = state.slice134 | state.slice34;
        state.slice134 = state.slice94 ^ state.slice134;
        state.slice134 = state.slice105 | state.slice134;

        state.slice97 = state.slice26 & ~state.slice91;
        // slice91 ^ (slice26 & ~slice91) equals slice26 | slice91. For slice26 = 1 and slice91 = 0
        // the result is 1; with slice91 = 1 it is 1 as well.
        state.slice97 = state.slice91 ^ state.slice97;
        state.slice97 = state.slice97
                & (~state.slice42);
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice79 = state.slice97 ^ state.slice79;
        state.slice97 = state.slice135 ^ state.slice26;
        state.slice69 = state.slice97 ^ state.slice69;
        state.slice137 = state.slice34 & state.slice69;
        state.slice137 = state.slice105 | state.slice137;
        state.slice69 = state.slice34
                & (~state.slice69);
        state.slice86 = state.slice2 | state.slice97;
        state.slice48 = state.slice86 | state.slice34;
        state.slice48 = state.slice152 ^ state.slice48;
        state.slice134 = state.slice48 ^ state.slice134;
        state.slice134 = state.slice10 & state.slice134;
        state.slice86 = state.slice86
                & (~state.slice34);
        state.slice48 = state.slice26
                & (~state.slice135);
        state.slice96 = state.slice48 ^ state.slice96;
        state.slice96 = state.slice96
                & (~state.slice105);
        state.slice152 = state.slice48 ^ state.slice2;
        state.slice48 = state.slice26
                & (~state.slice48);
        state.slice48 = state.slice2 | state.slice48;
        state.slice48 = state.slice94 ^ state.slice48;
        state.slice48 = state.slice34
                & (~state.slice48);
        state.slice48 = state.slice97 ^ state.slice48;

        state.slice13 = state.slice26 & state.slice91;
        state.slice13 = state.slice91 ^ state.slice13;
        state.slice13 = state.slice42
                & (~state.slice13);
        state.slice13 = state.slice113 ^ state.slice13;
        state.slice64 = state.slice13 ^ state.slice64;

        state.slice13 = state.slice26
                & (~state.slice34);
        state.slice13 = state.slice58 ^ state.slice13;
        state.slice128 = state.slice13 ^ state.slice128;
        state.slice128 = state.slice50
                & (~state.slice128);
        state.slice113 = state.slice42
                & (~state.slice13);
        state.slice113 = state.slice72 ^ state.slice113;
        state.slice113 = state.slice50 & state.slice113;

        state.slice72 = state.slice26
                & (~state.slice145);
        // slice145 ^ (slice26 & ~slice145) equals slice26 | slice145. slice145 here still holds
        // slice34 ^ slice58.
        state.slice72 = state.slice145 ^ state.slice72;
        state.slice150 = state.slice72 ^ state.slice150;
        state.slice150 = state.slice50
                & (~state.slice150);
        state.slice150 = state.slice85 ^ state.slice150;
        state.slice150 = state.slice4 | state.slice150;
        state.slice72 = state.slice42
                & (~state.slice72);
        state.slice85 = state.slice26
                & (~state.slice151);
        state.slice85 = state.slice145 ^ state.slice85;
        state.slice85 = state.slice42 | state.slice85;
        state.slice85 = state.slice13 ^ state.slice85;
        state.slice113 = state.slice85 ^ state.slice113;
        state.slice150 = state.slice113 ^ state.slice150;
        // slice7 receives its second XOR update in this method. The following AND with slice136
        // uses this new value.
        state.slice7 = state.slice150 ^ state.slice7;
        state.slice136 = state.slice7 & state.slice136;
        state.slice150 = state.slice26
                & (~state.slice34);
        state.slice150 = state.slice139 ^ state.slice150;
        state.slice139 = state.slice42
                & (~state.slice150);
        state.slice139 = state.slice150 ^ state.slice139;
        state.slice150 = state.slice26 & state.slice58;
        state.slice150 = state.slice145 ^ state.slice150;
        state.slice145 = state.slice42 & state.slice150;
        state.slice145 = state.slice34 ^ state.slice145;
        state.slice145 = state.slice50 & state.slice145;
        state.slice145 = state.slice127 ^ state.slice145;
        state.slice145 = state.slice4 | state.slice145;
        state.slice73 = state.slice150 ^ state.slice73;
        state.slice128 = state.slice73 ^ state.slice128;
        state.slice145 = state.slice128 ^ state.slice145;
        state.slice21 = state.slice145 ^ state.slice21;
        // slice145 = slice37 & ~slice21, and slice128 = slice37 & ~slice145 reduces to slice37 &
        // slice21. For slice37 = 1 and slice21 = 0: slice145 = 1 and slice128 = 0.
        state.slice145 = state.slice37
                & (~state.slice21);
        state.slice128 = state.slice37
                & (~state.slice145);
        state.slice107 = state.slice145 ^ state.slice107;
        state.slice107 = state.slice107
                & (~state.slice84);
        state.slice107 = state.slice21 ^ state.slice107;
        state.slice73 = state.slice5 | state.slice145;
        state.slice73 = state.slice37 ^ state.slice73;
        state.slice73 = state.slice84 | state.slice73;
        state.slice150 = state.slice5 | state.slice145;
        state.slice127 = state.slice145
                & (~state.slice5);
        state.slice113 = state.slice21
                & (~state.slice37);
        state.slice85 = state.slice5 | state.slice113;
        state.slice13 = state.slice5 | state.slice113;
        state.slice13 = state.slice128 ^ state.slice13;
        state.slice128 = state.slice37 | state.slice113;
        state.slice85 = state.slice128 ^ state.slice85;
        state.slice85 = state.slice84 | state.slice85;
        state.slice128 = state.slice128
                & (~state.slice5);
        state.slice128 = state.slice21 ^ state.slice128;
        state.slice85 = state.slice128 ^ state.slice85;
        state.slice113 = state.slice113
                & (~state.slice5);
        state.slice113 = state.slice145 ^ state.slice113;
        state.slice110 = state.slice113 ^ state.slice110;
        state.slice113 = state.slice37 | state.slice21;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice113 = state.slice84
                & (~state.slice95);
        state.slice113 = state.slice21 ^ state.slice113;
        state.slice73 = state.slice95 ^ state.slice73;
        state.slice95 = state.slice21 ^ state.slice5;
        state.slice145 = state.slice95 | state.slice84;
        state.slice145 = state.slice127 ^ state.slice145;
        state.slice95 = state.slice95 | state.slice84;
        state.slice95 = state.slice13 ^ state.slice95;
        state.slice13 = state.slice21 ^ state.slice37;
        state.slice150 = state.slice13 ^ state.slice150;
        state.slice120 = state.slice150 ^ state.slice120;
        state.slice150 = state.slice26 & state.slice164;
        state.slice72 = state.slice150 ^ state.slice72;
        state.slice72 = state.slice50 & state.slice72;
        state.slice72 = state.slice131 ^ state.slice72;
        state.slice72 = state.slice72
                & (~state.slice4);
        state.slice72 = state.slice79 ^ state.slice72;
        state.slice57 = state.slice72 ^ state.slice57;
        // slice57 was just XOR-updated. slice72 and slice79 both become slice57 & ~slice41, and
        // slice131, slice150 and slice128 all become slice57 & slice41. All five are set here and
        // hold those values when the call returns unless later lines change them; slice72 and
        // slice150 are changed below.
        state.slice72 = state.slice57
                & (~state.slice41);
        state.slice79 = state.slice57
                & (~state.slice41);
        state.slice131 = state.slice57 & state.slice41;
        state.slice150 = state.slice57 & state.slice41;
        state.slice13 = state.slice57 & state.slice3;
        state.slice127 = state.slice41 ^ state.slice57;
        state.slice127 = state.slice3 & state.slice127;
        state.slice128 = state.slice57 & state.slice41;
        state.slice164 = state.slice26 & state.slice164;
        state.slice164 = state.slice151 ^ state.slice164;
        state.slice114 = state.slice164 ^ state.slice114;
        state.slice114 = state.slice50
                & (~state.slice114);
        state.slice114 = state.slice139 ^ state.slice114;
        state.slice114 = state.slice114
                & (~state.slice4);
        state.slice114 = state.slice64 ^ state.slice114;
        state.slice47 = state.slice114 ^ state.slice47;
        state.slice114 = state.slice135
                & (~state.slice26);
        // slice114 = slice135 & ~slice26, so slice114 | slice26 reduces to slice135 | slice26.
        // slice64 keeps that value until it is masked with ~slice2 and ~slice34 further down.
        state.slice64 = state.slice114 | state.slice26;
        state.slice139 = state.slice64
                & (~state.slice2);
        state.slice139 = state.slice135 ^ state.slice139;
        state.slice86 = state.slice139 ^ state.slice86;
        state.slice137 = state.slice86 ^ state.slice137;
        state.slice134 = state.slice137 ^ state.slice134;
        state.slice134 = state.slice134 ^ state.slice25;
        state.slice137 = state.slice115 | state.slice134;
        state.slice86 = state.slice134
                & (~state.slice115);
        state.slice164 = state.slice115 | state.slice134;
        state.slice151 = state.slice134
                & (~state.slice115);
        state.slice69 = state.slice139 ^ state.slice69;
        state.slice64 = state.slice64
                & (~state.slice2);
        state.slice64 = state.slice64
                & (~state.slice34);
        state.slice64 = state.slice125 ^ state.slice64;
        state.slice64 = state.slice10
                & (~state.slice64);
        state.slice141 = state.slice114 ^ state.slice141;
        state.slice141 = state.slice141 | state.slice34;
        state.slice141 = state.slice2 ^ state.slice141;
        state.slice141 = state.slice105 | state.slice141;
        state.slice125 = state.slice2 | state.slice114;
        state.slice125 = state.slice135 ^ state.slice125;
        state.slice91 = state.slice34 & state.slice125;
        state.slice91 = state.slice152 ^ state.slice91;
        state.slice91 = state.slice91
                & (~state.slice105);
        state.slice91 = state.slice48 ^ state.slice91;
        state.slice125 = state.slice125
                & (~state.slice34);
        state.slice125 = state.slice97 ^ state.slice125;
        state.slice141 = state.slice125 ^ state.slice141;
        state.slice125 = state.slice114
                & (~state.slice2);
        // slice114 ^ (slice114 & ~slice2) equals slice114 & slice2. With slice114 = 1 and slice2 =
        // 1 this is 1, and the result is then limited to lanes of slice34.
        state.slice125 = state.slice114 ^ state.slice125;
        state.slice125 = state.slice34 & state.slice125;
        state.slice125 = state.slice118 ^ state.slice125;
        state.slice123 = state.slice125 ^ state.slice123;
        state.slice123 = state.slice10
                & (~state.slice123);
        state.slice123 = state.slice91 ^ state.slice123;
        // slice39 receives its XOR update. slice123 and slice125 both become slice39 & ~slice31,
        // and slice118 and slice70 both become slice39 & slice31. For slice39 = 1 and slice31 = 0:
        // slice123 = 1, slice91 = 1 and slice118 = 0.
        state.slice39 = state.slice123 ^ state.slice39;
        state.slice123 = state.slice39
                & (~state.slice31);
        state.slice91 = state.slice31 ^ state.slice39;
        state.slice125 = state.slice39
                & (~state.slice31);
        state.slice118 = state.slice39 & state.slice31;
        state.slice48 = state.slice39 & state.slice31;
        // These are the method's last writes. Every field keeps whatever value it was last given,
        // and that is what the next reader of the shared state sees.
        state.slice67 = state.slice2 | state.slice114;
        state.slice67 = state.slice97 ^ state.slice67;
    }
}
