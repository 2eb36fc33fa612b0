/*
 * Applies one fixed round of boolean mixing to the words held in a shared CipherState, updating
 * them in place through a long straight-line chain of AND, OR, XOR and NOT steps. The class holds
 * only a reference to that state, set once by its constructor. Its transform method reads and
 * rewrites dozens of the state's fields in one pass and never reads or writes the two byte arrays
 * it receives. Many fields are overwritten several times as temporaries, while others change only
 * by XOR, so the result depends on every field's value on entry and on the exact order of the
 * steps. With no shifts or arithmetic, each bit position of the words evolves independently and
 * nothing can overflow.
 */
package unnamed;

/**
 * Nothing is reset between calls, so calling transform twice on the same instance applies the
 * round twice to the already-changed state.
 */
final class RoundTransform2 implements BlockTransform {	
	/**
	 * Reference to the word store that every step reads and writes; only the constructor assigns
	 * it.
	 */
	private CipherState state;
	/**
	 * Keeps the passed reference rather than a copy, so changes made by transform are seen by
	 * every other holder of the same CipherState; a null argument is only noticed when transform
	 * first dereferences it.
	 */
	RoundTransform2(CipherState state) {
		this.state = state;
	}
	// Mixes the shared state words in place; the byte arrays are not touched.
	@Override
	public final void processBlock(byte[] in, byte[] out) {
		state.ap  = ~state.I & state.ap ;
		state.ap  ^= state.bJ ;
		state.ap  |= state.bb ;
		state.ap  ^= state.ar ;
		// The finished ap chain is folded into am and then into T; T keeps this contribution until
		// it is paired with D after D is updated.
		state.am  ^= state.ap ;
		state.T  ^= state.am ;
		state.bk  |= state.c ;
		state.bk  ^= state.aQ ;
		state.bk  |= state.I ;
		state.bk  ^= state.bW ;
		// aS is rebuilt from the finished bk, masked by k and XORed into R; R is read only much
		// later, where it masks the J-based words.
		state.aS  ^= state.bk ;
		state.aS  &= state.k ;
		state.aS  ^= state.bL ;
		state.R  ^= state.aS ;
		state.aA  ^= state.bm ;
		// E absorbs aA before the next line overwrites aA, so swapping the two lines would fold
		// the new AND result into E instead. The updated E is the main input of the block that
		// follows.
		state.E  ^= state.aA ;
		state.aA  = state.E  & state.a ;

		// aA now holds E & a. bm, aS and bL all start from aA & ak (bm with aA inverted) and
		// diverge as each is combined with different words below.
		state.bm  = ~state.aA  & state.ak ;
		state.aS  = state.aA  & state.ak ;
		state.bL  = state.aA  & state.ak ;

		state.bL  = ~state.bL  & state.ac ;
		state.bk  = state.aA  & state.ac ;
		// bW = a & ~(E & a), which is a & ~E: with E = 1100 and a = 1010, aA is 1000 and bW is
		// 0010. aQ, am and ap each read this value before bW replaces itself with ~bW & ak.
		state.bW  = ~state.aA  & state.a ;
		state.aQ  = ~state.bW  & state.ak ;
		state.am  = ~state.bW  & state.ak ;
		state.am  = state.am  ^ state.E;
		state.ap  = ~state.bW  & state.ak ;
		state.ap  = state.ap  ^ state.aA ;
		state.ap  |= state.ac ;
		state.bW  = ~state.bW  & state.ak ;
		// ar is finished into bJ below and then rebuilt twice more from E with ce and be, so each
		// read of ar sees whichever build came last.
		state.ar  = state.E  | state.ce ;
		state.ar  ^= state.ch ;
		state.ar  ^= state.M ;

		state.bJ  = ~state.E  & state.be ;
		state.bJ  &= state.M ;
		state.bJ  ^= state.ch ;
		// Clears the bits of bJ where g is 1 before the ar value computed above is mixed in.
		state.bJ  &= ~state.g ;
		state.bJ  ^= state.ar ;

		state.ar  = ~state.E  & state.ce ;
		state.ar  ^= state.ah ;
		state.ar  &= state.M ;

		// aT = E | a feeds aJ, bh and cg. The first two aJ steps reduce to aT | ak: with aT = 1100
		// and ak = 1010, ~aT & ak is 0010 and 0010 ^ 1100 is 1110.
		state.aT  = state.E  | state.a ;
		state.aJ  = ~state.aT  & state.ak ;
		state.aJ  ^= state.aT ;
		state.aJ  = ~state.aJ  & state.ac ;
		state.bh  = state.aT  & state.ak ;
		state.bh  = state.bh  ^ state.E;
		// bk already carries the value mixed into aS earlier; it absorbs bh here before bh is
		// narrowed by ac, so bk sees the unmasked bh.
		state.bk  ^= state.bh ;
		state.bk  |= state.M ;
		state.bh  &= state.ac ;
		state.cg  = state.aT  | state.ac ;

		state.bm  ^= state.aT ;
		state.aT  = state.bm  ^ state.ac ;

		// s = E & ~a is read by bW, bA, aS and bm before it is replaced by s & ak, so every reader
		// up to that point sees the unmasked value.
		state.s  = ~state.a  & state.E;
		state.bW  ^= state.s ;
		state.bW  = ~state.ac  & state.bW ;
		state.bW  ^= state.bX ;

		state.bA  = state.ak  ^ state.s ;
		state.bh  ^= state.bA ;
		state.bA  = ~state.ac  & state.s ;
		state.bA  ^= state.bm ;
		state.bA  |= state.M ;

		state.aS  ^= state.s ;
		state.bm  = state.s  & state.ak ;
		state.bm  ^= state.aA ;
		state.bm  = ~state.bm  & state.ac ;
		state.bm  ^= state.aS ;
		state.bm  = ~state.M  & state.bm ;
		state.bm  ^= state.aT ;

		state.s  = state.s  & state.ak ;
		// aT is reassigned to E ^ a; its previous value, bm ^ ac, has already been consumed into
		// bm.
		state.aT  = state.E  ^ state.a ;
		state.s  ^= state.aT ;
		state.ap  ^= state.s ;
		state.ap  = ~state.M  & state.ap ;

		state.aS  = state.aT  & state.ak ;
		state.aS  ^= state.aA ;

		state.aV  = ~state.aT  & state.ak ;
		state.aV  ^= state.aA ;

		// The first two steps reduce to E & ai: with E = 1100 and ai = 1010, ~E & ai is 0010 and
		// XOR with ai gives 1000. The result is then masked by M, mixed with E twice around a mask
		// by g, and finally masked by o.
		state.aA  = ~state.E  & state.ai ;
		state.aA  ^= state.ai ;
		state.aA  = state.M  & state.aA ;
		state.aA  ^= state.E;
		state.aA  = ~state.g  & state.aA ;
		state.aA  ^= state.E;
		state.aA  = ~state.aA  & state.o ;

		// bR = a & ~E and bO = bR & ak seed the ao and bO chains; bO is narrowed by ac only after
		// ao has read it.
		state.bR  = ~state.E  & state.a ;
		state.bO  = state.bR  & state.ak ;
		state.ao  = ~state.bO  & state.ac ;
		state.ao  ^= state.am ;
		state.ao  |= state.M ;
		state.ao  ^= state.bh ;

		state.bO  = state.bO  & state.ac ;
		state.bO  ^= state.aV ;

		state.aV  = state.bR  & state.ak ;
		state.aV  ^= state.aT ;
		state.bL  ^= state.aV ;
		state.bL  |= state.M ;
		// These two steps give bR & ~ak, because XORing bR & ak back into bR removes exactly the
		// bits where ak is set.
		state.aV  = state.bR  & state.ak ;
		state.aV  ^= state.bR ;
		state.aV  = state.aV  & state.ac ;
		state.aV  ^= state.s ;
		state.bA  ^= state.aV ;
		state.bA  = state.U  & state.bA ;
		state.bA  ^= state.ao ;
		// br must be updated before the next steps, which use the new br to adjust cf, ay and bA.
		state.br  ^= state.bA ;

		state.cf  |= state.br ;
		// Clears the bits of ay where br is set; ay is later XORed with cb, ORed with J, XORed
		// with bd and masked by R.
		state.ay  = state.ay  & ~state.br ;
		state.bA  = state.br  | state.cb ;
		state.ao  = state.bR  & state.ac ;

		state.ao  = state.bX  ^ state.ao ;
		state.ao  = ~state.M  & state.ao ;
		state.ao  ^= state.bO ;
		state.ao  = state.U  & ~state.ao ;
		state.ao  ^= state.bm ;
		// j takes this group's result, and the block below is built mainly from the new j together
		// with bE, bl and aL.
		state.j  ^= state.ao ;

		state.ao  = state.j  & state.bE ;
		state.bm  = ~state.bl  & state.ao ;
		state.bO  = ~state.bl  & state.ao ;
		state.bH  = state.ao  ^ state.bH ;
		state.ao  = ~state.bE  & state.j ;

		// These two steps give ao & bl: XORing ao with its bits outside bl leaves only the bits
		// inside bl.
		state.bX  = ~state.bl  & state.ao ;
		state.bX  = state.ao  ^ state.bX ;

		state.aV  = state.ao  ^ state.bl ;
		state.s  = ~state.aV  & state.aL ;
		state.aT  = state.aV  & state.aL ;
		state.aT  ^= state.bH ;
		state.ao  &= state.aL ;
		state.ao  ^= state.bX ;

		state.bX  = state.bE  ^ state.j ;
		state.bH  = ~state.aL  & state.bX ;
		// bV is XORed with bE ^ j; this value feeds bh, am and bm before bV is reassigned as j &
		// ~bE.
		state.bV  = state.bV  ^ state.bX ;

		state.bh  = state.aL  & state.bV ;
		state.am  = ~state.bV  & state.aL ;
		state.am  ^= state.j ;
		state.aw  = state.bE  | state.j ;
		state.bu  = ~state.j  & state.aw ;
		state.bN  = state.bu  | state.aL ;
		state.bN  ^= state.aV ;

		// ci absorbs bu before bu is rebuilt from ci, so these lines must keep their order for
		// each to see the intended value.
		state.ci  ^= state.bu ;
		state.bu  = state.aL  & state.ci ;
		state.bu  ^= state.j ;

		state.ci  = state.ci  & state.aL ;
		state.bm  ^= state.aw ;
		state.ci  ^= state.bm ;

		state.aI  ^= state.aw ;
		state.aI  = ~state.aL  & state.aI ;

		state.bm  = ~state.bl  & state.j ;
		state.bm  ^= state.bE ;
		state.bm  = ~state.aL  & state.bm ;
		state.bm  ^= state.bV ;

		state.bV  = ~state.j  & state.bE ;
		state.bO  ^= state.bV ;
		state.s  ^= state.bO ;

		state.bO  = ~state.bl  & state.bV ;
		state.bO  ^= state.aw ;
		state.bh  ^= state.bO ;

		state.bH  ^= state.bO ;
		// bV keeps its bits where bl is 0 and is XORed with j; cc reads that value before bV is
		// rebuilt as ((j ^ bl) | aL) ^ bX.
		state.bV  = ~state.bl  & state.bV ;
		state.bV  ^= state.j ;
		state.cc  ^= state.bV ;
		state.bV  = state.j  ^ state.bl ;
		state.bV  |= state.aL ;
		state.bV  ^= state.bX ;
		state.aQ  ^= state.bR ;
		state.aQ  = state.ac  & state.aQ ;
		state.aQ  ^= state.aS ;
		state.ap  ^= state.aQ ;

		// aQ was finished into ap on the previous line, so it can be rebuilt here from E, M, bw
		// and g.
		state.aQ  = state.E  ^ state.bw ;
		state.aQ  = ~state.M  & state.aQ ;
		state.aQ  ^= state.bw ;
		state.aQ  |= state.g ;

		// bw is overwritten with ai & ~E only after the aQ steps have read its previous value.
		state.bw  = ~state.E  & state.ai ;

		state.an  ^= state.bw ;
		state.an  |= state.g ;

		state.aS  = state.M  & state.bw ;
		state.aS  ^= state.ch ;
		state.aS  |= state.g ;
		state.aS  ^= state.bw ;
		state.aS  = state.o  & state.aS ;
		state.aS  ^= state.bJ ;
		// H is read at its entry value here and once more in the z step further down; H is first
		// written in the m-based block, so both reads must stay before that write.
		state.aS  ^= state.H ;
		state.ci  = ~state.aS  & state.ci ;
		state.ci  = state.bH  ^ state.ci ;
		// From here the finished aS drives a long run of words built from P, af and d, each using
		// aS, its complement, or aS combined with P.
		state.bH  = ~state.P  & state.aS ;
		state.bJ  = state.af  & state.bH ;
		state.bH  ^= state.af ;
		state.n  ^= state.bH ;

		state.cc  |= state.aS ;
		state.bH  = state.P  | state.aS ;
		state.bw  = ~state.bH  & state.af ;
		state.bw  ^= state.aS ;
		state.bw  = state.bw  & state.d ;

		state.ch  = state.af  & state.bH ;
		state.bR  = ~state.bH  & state.af ;
		state.bX  = ~state.bR  & state.d ;
		state.bX  ^= state.by ;
		// by is read into bX on the previous line before being replaced here with bH & ~aS.
		state.by  = state.bH  & ~state.aS ;
		state.bO  = state.bH  ^ state.af ;
		state.aw  = state.d  | state.bO ;
		state.bB  ^= state.bH ;
		state.bw  ^= state.bB ;
		state.bB  = state.aS  & state.P ;
		state.aV  = state.d  | state.bB ;
		state.aW  = state.bB  ^ state.af ;
		state.aW  ^= state.d ;
		// bI = aS & ~bB feeds bJ, au and bU before bI itself is rebuilt as d & ~bU.
		state.bI  = ~state.bB  & state.aS ;
		state.bJ  ^= state.bI ;
		state.au  ^= state.bI ;
		state.au  = state.d  | state.au ;
		state.au  ^= state.af ;
		state.bU  ^= state.bI ;
		state.bI  = ~state.bU  & state.d ;
		// bc = P ^ aS is used three ways below: mixed into ch, ANDed with af, and complemented
		// before ANDing with af.
		state.bc  = state.P  ^ state.aS ;
		state.ch  ^= state.bc ;
		state.ch  = state.d  | state.ch ;
		state.bZ  = state.bc  & state.af ;
		state.bZ  ^= state.bB ;
		state.bZ  = ~state.d  & state.bZ ;
		state.bZ  ^= state.bU ;
		state.bU  = state.bc  & state.af ;
		state.bU  ^= state.by ;
		state.bU  = ~state.bU  & state.d ;
		state.bc  = ~state.bc  & state.af ;
		state.bc  ^= state.bH ;
		state.bc  = state.d  | state.bc ;
		state.bc  ^= state.bR ;
		// aB absorbs aS and then feeds ch and bx; bx keeps that value until it is mixed into au in
		// the X-based block.
		state.aB  ^= state.aS ;
		state.ch  ^= state.aB ;
		state.bx  ^= state.aB ;
		state.bu  |= state.aS ;
		state.bu  ^= state.ao ;
		state.ao  = ~state.aS  & state.d ;
		state.ao  ^= state.bJ ;
		state.s  = ~state.aS  & state.s ;
		state.s  ^= state.aT ;
		state.am  = ~state.aS  & state.am ;
		state.am  ^= state.bV ;
		state.bV  = ~state.aS  & state.af ;
		state.bV  ^= state.aS ;
		state.bU  ^= state.bV ;
		state.bV  = state.d  | state.bV ;

		state.bh  = ~state.aS  & state.bh ;
		state.bh  ^= state.bm ;
		state.aI  |= state.aS ;
		state.aI  ^= state.bN ;

		// ah is read once more and then replaced by M & bN; ax and be are read here and later
		// rewritten in place under ~E masks.
		state.bN  = ~state.E  & state.ax ;
		state.bN  ^= state.ah ;
		state.ah  = state.M  & state.bN ;
		state.at  ^= state.bN ;
		state.bN  = ~state.E  & state.be ;
		state.bN  ^= state.ce ;
		state.ah  ^= state.bN ;
		state.ah  |= state.g ;

		state.ax  = ~state.E  & state.ax ;
		state.ax  ^= state.be ;
		state.ax  = state.M  & state.ax ;

		// ce = ak ^ E uses E as already updated from aA and ak at its entry value; ak itself
		// changes only after this.
		state.ce  = state.ak  ^ state.E;
		state.cg  ^= state.ce ;
		state.bL  ^= state.cg ;
		state.aJ  ^= state.ce ;
		state.bk  ^= state.aJ ;
		state.bk  = state.U  & ~state.bk ;
		state.bk  ^= state.ap ;
		state.l  ^= state.bk ;
		state.bk  = state.E  | state.ai ;
		state.bk  ^= state.aO ;
		state.ar  ^= state.bk ;
		state.ax  ^= state.bk ;
		state.ah  ^= state.ax ;

		state.ax  = state.E  | state.ai ;
		state.ax  ^= state.w ;

		state.ax  = ~state.M  & state.ax ;
		state.ax  |= state.g ;
		state.ax  ^= state.ar ;
		state.ax  = ~state.ax  & state.o ;

		state.ar  = state.E  | state.be ;
		state.ar  = state.M  & state.ar ;
		state.ar  ^= state.bN ;
		state.aQ  ^= state.ar ;
		state.aA  ^= state.aQ ;

		// D receives the result of the E, ai, M and g chain; the block that follows pairs the new
		// D with T, br, L and bj.
		state.D  ^= state.aA ;
		
		state.aA  = state.T  ^ state.D ;
		state.aR  |= state.D ;
		state.aR  ^= state.av ;
		// av takes aR & ~br while aR becomes br & ~aR, splitting aR along br; av must be computed
		// first because the next line overwrites aR.
		state.av  = ~state.br  & state.aR ;
		state.aR  = ~state.aR  & state.br ;
		state.bj  = ~state.D  & state.bj ;
		state.bj  ^= state.bg ;
		state.av  ^= state.bj ;
		state.I  ^= state.av ;
		state.aR  ^= state.bj ;
		state.bT  ^= state.aR ;
		state.bP  = ~state.D  & state.bP ;
		state.bP  ^= state.aH ;
		state.aH  = ~state.br  & state.bP ;
		state.bP  = ~state.bP  & state.br ;
		state.aR  = ~state.D  & state.T ;
		state.bj  = ~state.L  & state.aR ;
		state.av  = ~state.L  & state.aR ;
		state.bg  = state.D  & state.T ;
		state.aQ  = ~state.bg  & state.D ;
		state.ar  = state.L  | state.aQ ;
		state.bN  = state.D  | state.T ;
		// These two steps give T & ~D: with D = 1100 and T = 1010, D | T is 1110 and clearing D's
		// bits leaves 0010.
		state.bN  = ~state.D  & state.bN ;
		state.bd  |= state.D ;
		state.bd  ^= state.bq ;
		state.aH  ^= state.bd ;
		state.ak  ^= state.aH ;
		state.bP  ^= state.bd ;
		state.aa  ^= state.bP ;
		state.bP  = ~state.T  & state.D ;
		state.bs  ^= state.E ;
		state.aq  ^= state.bs ;
		state.aq  = ~state.M  & state.aq ;
		state.aq  ^= state.bW ;
		state.aq  = state.U  & state.aq ;
		state.aq  ^= state.bL ;
		// aj receives the bs, M and U chain; it then drives the large block built with p, F, x and
		// h.
		state.aj  ^= state.aq ;
		state.aq  = state.F  | state.aj ;
		// bL and bW both start as p & ~aj and bs starts from aj & p; each is then combined with
		// different words.
		state.bL  = ~state.aj  & state.p ;
		state.bW  = ~state.aj  & state.p ;
		state.bs  = state.aj  & state.p ;
		state.bs  = ~state.bs  & state.F ;
		state.bD  ^= state.aj ;
		state.bd  = ~state.x  & state.aj ;
		state.aH  = state.bd  & state.p ;
		state.bq  = ~state.bd  & state.aj ;
		state.bk  = ~state.bq  & state.F ;
		state.aO  = ~state.bd  & state.p ;
		state.aO  ^= state.bd ;
		state.ap  = state.x  & state.aj ;
		state.aJ  = state.p  ^ state.ap ;
		state.aq  ^= state.aJ ;
		state.aJ  &= state.F ;

		// ce, cg, bK and bd are reset here from aj and p, discarding the values they held from the
		// E-based block.
		state.ce  = state.aj  & state.p ;
		state.cg  = ~state.aj  & state.p ;
		state.cg  &= state.F ;
		state.cg  ^= state.bK ;
		state.cg  = ~state.cg  & state.h ;
		state.bK  = ~state.aj  & state.p ;
		state.bK  ^= state.bd ;
		state.bd  = state.aj  & state.p ;
		state.bd  ^= state.ap ;
		state.bm  = state.bd  & state.F ;
		state.aT  = ~state.F  & state.bd ;
		state.aT  ^= state.bd ;
		state.aT  = state.h  & state.aT ;
		// aT is ORed with N at its entry value; N is not rewritten until near the end of the
		// method.
		state.aT  = state.N  | state.aT ;
		state.bd  = state.aj  & state.p ;
		state.bJ  = ~state.aj  & state.p ;
		state.bJ  ^= state.ap ;
		state.bJ  &= state.F ;
		state.bJ  ^= state.bD ;
		state.bJ  = state.h  & state.bJ ;
		state.bD  = state.x  ^ state.aj ;
		state.bd  ^= state.bD ;
		state.bd  = ~state.F  & state.bd ;
		state.bd  ^= state.bK ;
		state.ap  = ~state.bD  & state.p ;
		state.ap  = state.F  & state.ap ;
		state.bL  ^= state.bD ;
		state.bm  ^= state.bL ;
		state.bm  = state.h  & state.bm ;
		state.bm  ^= state.aq ;
		state.aJ  ^= state.bD ;
		state.bG  ^= state.aJ ;
		state.aJ  = ~state.bg  & state.aj ;
		state.bD  = ~state.aj  & state.x ;
		state.aq  = ~state.bD  & state.F ;
		state.aq  ^= state.bK ;
		state.aq  = state.h  & state.aq ;
		state.bW  ^= state.bD ;
		state.bK  = ~state.bW  & state.F ;
		state.bK  ^= state.bq ;
		state.aq  ^= state.bK ;
		state.aq  = ~state.N  & state.aq ;
		state.aq  ^= state.bm ;
		state.Y  ^= state.aq ;
		state.bW  = ~state.bW  & state.F ;
		state.bW  ^= state.aO ;
		state.cg  ^= state.bW ;
		state.bW  = state.aj  | state.bD ;
		state.ce  ^= state.bW ;
		state.bs  ^= state.ce ;
		state.bs  = state.h  & state.bs ;
		state.bs  ^= state.bk ;
		state.bs  |= state.N ;
		state.bs  ^= state.bG ;
		state.bs  ^= state.C ;
		state.aH  ^= state.bW ;
		state.ap  ^= state.aH ;
		state.bJ  ^= state.ap ;
		state.bJ  = ~state.N  & state.bJ ;
		state.bJ  ^= state.cg ;
		// ac is updated here; every earlier read of ac used the entry value, and the a-based masks
		// after this use the new one.
		state.ac  ^= state.bJ ;
		state.bJ  = state.p  & state.bD ;
		state.bJ  ^= state.bD ;
		state.bJ  = ~state.bJ  & state.h ;
		state.bJ  ^= state.bd ;
		state.aT  ^= state.bJ ;
		// G receives aT; together with q it later forms ar, av, bY and aZ, and it masks a in the
		// bI step.
		state.G  ^= state.aT ;
		state.be  = ~state.E  & state.be ;
		state.be  ^= state.ai ;
		state.be  = state.M  & state.be ;
		state.be  |= state.g ;
		state.be  ^= state.at ;
		state.ax  ^= state.be ;
		state.ad  ^= state.ax ;
		// W and aN are masked by the new ad right after ad changes, so they see the updated value.
		state.W  = ~state.ad  & state.W ;
		state.aN  = ~state.aN  & state.ad ;
		state.ax  = state.E  | state.ai ;
		state.ax  = ~state.ax  & state.M ;
		state.an  ^= state.ax ;
		state.an  = state.o  & state.an ;
		state.an  ^= state.ah ;
		// Z gets the an result and bM absorbs Z at once; the block that follows is built from Z,
		// f, B and br.
		state.Z  ^= state.an ;
		state.bM  ^= state.Z ;
		state.an  = state.Z  | state.f ;
		state.ah  = state.an  | state.B ;
		state.ah  |= state.br ;
		state.an  = state.an  | state.B ;
		state.ax  = ~state.f  & state.Z ;
		state.be  = ~state.B  & state.ax ;
		state.at  = ~state.br  & state.ax ;
		state.aT  = state.B  ^ state.ax ;
		state.aT  ^= state.br ;

		state.bJ  = ~state.ax  & state.Z ;
		state.bd  = state.bJ  | state.br ;
		state.bd  = state.bd  ^ state.Z ;
		state.bD  = state.bJ  ^ state.B ;
		state.bD  = ~state.br  & state.bD ;
		state.bD  ^= state.cb ;
		state.an  ^= state.bJ ;
		state.an  = ~state.br  & state.an ;
		state.an  ^= state.Z ;
		state.bJ  = ~state.B  & state.ax ;
		// cb is set to ax | B and mixed into ay, then reassigned to Z & ~B for the steps that
		// follow.
		state.cb  = state.ax  | state.B ;
		state.ay  ^= state.cb ;
		state.cb  = ~state.B  & state.Z ;
		state.cg  = state.Z  & state.f ;
		state.ap  = state.Z  ^ state.f ;
		state.aH  = ~state.B  & state.ap ;
		state.aH  ^= state.cg ;
		state.cf  ^= state.aH ;
		state.aH  = ~state.B  & state.ap ;
		state.aH  ^= state.ax ;
		state.cb  ^= state.ap ;
		state.cb  = state.br  | state.cb ;

		state.ax  = ~state.Z  & state.f ;
		state.cg  = state.B  | state.ax ;
		state.cg  ^= state.ap ;
		state.cb  ^= state.cg ;
		state.cg  = state.B  | state.ax ;
		state.cg  ^= state.f ;
		state.bW  = state.br  | state.cg ;
		state.at  ^= state.cg ;
		state.cg  = state.ax  | state.Z ;
		state.bG  = ~state.B  & state.cg ;
		state.bA  ^= state.bG ;
		state.ah  ^= state.bG ;
		state.bG  = ~state.B  & state.cg ;
		state.bG  ^= state.Z ;
		state.bW  ^= state.bG ;
		state.bG  = ~state.B  & state.cg ;
		state.bG  ^= state.ap ;
		state.bG  = state.br  | state.bG ;
		state.bJ  ^= state.cg ;
		state.bG  ^= state.bJ ;
		state.bJ  = ~state.B  & state.ax ;
		state.bJ  ^= state.ap ;
		state.bJ  = state.br  | state.bJ ;
		state.bJ  ^= state.bM ;
		state.be  ^= state.ax ;
		state.be  ^= state.br ;
		// b and z are rebuilt from their own entry values and r; these reads must come before r
		// and b are reassigned in the m-based block.
		state.b  = ~state.b  & state.r ;
		state.z  = ~state.z  & state.b ;
		state.z  = ~state.z  & state.H ;
		state.aC  ^= state.z ;
		state.aC  |= state.al ;
		state.aC  ^= state.aZ ;
		// m receives aC; the following block combines m with e, bi, bQ, u, aU, K and C.
		state.m  ^= state.aC ;
		state.aC  = ~state.aX  & state.m ;
		state.aC  = ~state.K  & state.aC ;

		state.aZ  = state.e  & state.m ;
		state.aZ  ^= state.u ;
		state.z  = state.e  ^ state.m ;
		state.H  = ~state.bi  & state.m ;
		state.H  ^= state.bi ;
		state.H  |= state.K ;
		state.b  = state.e  & state.m ;
		state.b  ^= state.as ;
		state.as  = ~state.bQ  & state.m ;
		state.as  ^= state.bi ;
		state.r  = state.as  | state.K ;
		state.r  ^= state.z ;
		state.as  |= state.K ;
		state.as  ^= state.b ;
		state.as  |= state.C ;
		state.b  = ~state.u  & state.m ;
		state.b  ^= state.aU ;

		state.H  ^= state.b ;
		state.ba  = state.ba  & state.m ;
		state.ba  |= state.K ;

		state.b  = ~state.e  & state.m ;
		state.b  ^= state.bQ ;
		state.ba  ^= state.b ;
		state.as  ^= state.ba ;
		state.bz  = ~state.bz  & state.m ;
		state.bz  ^= state.aX ;
		state.aC  ^= state.bz ;
		state.bz  = ~state.bQ  & state.m ;
		state.bz  = ~state.K  & state.bz ;
		state.bz  ^= state.aZ ;
		state.bz  = ~state.C  & state.bz ;
		state.bz  ^= state.r ;
		state.bQ  = state.bQ  & state.m ;
		state.bQ  ^= state.bi ;
		state.az  ^= state.bQ ;
		state.az  |= state.C ;
		state.az  ^= state.H ;
		state.H  = ~state.az  & state.ag ;
		state.H  ^= state.as ;
		// al receives H, and H is immediately reused as F & ~al to seed the N, ad and F
		// combinations.
		state.al  ^= state.H ;
		state.H  = ~state.al  & state.F ;

		state.bi  = ~state.H  & state.N ;
		state.r  = state.N  ^ state.H ;
		state.r  = ~state.ad  & state.r ;
		state.aZ  = state.H  & state.N ;
		state.aZ  = ~state.ad  & state.aZ ;
		state.aZ  ^= state.H ;
		state.aX  = ~state.H  & state.F ;
		state.ba  = ~state.aX  & state.N ;
		state.ba  ^= state.aX ;
		state.aX  = ~state.aX  & state.N ;
		state.aX  = state.ad  | state.aX ;
		state.b  = ~state.H  & state.N ;
		state.aU  = state.al  ^ state.F ;
		state.z  = state.aU  & state.N ;
		state.z  ^= state.H ;
		state.bM  = state.aU  & state.N ;
		state.ap  = state.N  ^ state.aU ;
		state.ap  = ~state.ad  & state.ap ;
		state.bi  ^= state.aU ;
		state.aX  ^= state.bi ;
		state.aU  = ~state.aU  & state.N ;
		state.aU  ^= state.H ;
		state.W  ^= state.aU ;
		state.W  = ~state.W  & state.V ;

		state.aU  = state.F  & state.al ;
		state.aU  = state.aU  & state.N ;
		state.aU  ^= state.F ;
		state.aU  = state.ad  | state.aU ;
		state.H  = ~state.al  & state.N ;
		state.aU  ^= state.H ;
		state.bu  = ~state.bu  & state.al ;
		state.bu  ^= state.am ;
		state.m  ^= state.bu ;
		state.ci  = ~state.al  & state.ci ;
		state.ci  ^= state.aI ;
		// E is updated a second time; later steps that read E, such as the ai-based words, see
		// this new value.
		state.E  ^= state.ci ;

		state.ci  = state.F  | state.al ;
		state.bo  ^= state.ci ;
		state.bu  = ~state.bo  & state.ad ;
		state.bu  ^= state.ba ;
		state.bu  = ~state.bu  & state.V ;
		state.bo  |= state.ad ;
		state.am  = ~state.ci  & state.ad ;
		state.am  ^= state.bi ;
		state.am  = state.am  & state.V ;
		state.bi  = state.al  & state.N ;
		state.bh  = ~state.bh  & state.al ;
		state.bh  ^= state.aI ;
		// A receives bh; the next steps build bh, aI, H, cg, bk, ce and aO from the new A with Y
		// and I.
		state.A  ^= state.bh ;

		state.bh  = state.A  & state.Y ;
		state.aI  = state.A  ^ state.I ;
		state.H  = state.A  & state.I ;

		state.cg  = ~state.A  & state.I ;
		state.bk  = state.cg  | state.A ;

		state.ce  = ~state.I  & state.A ;
		state.aO  = state.I  | state.A ;
		state.aq  = ~state.al  & state.N ;
		state.aq  = state.al  ^ state.aq ;
		state.bm  = ~state.ad  & state.aq ;
		state.cc  = state.cc  & state.al ;
		state.cc  ^= state.s ;
		state.O  ^= state.cc ;

		state.bt  = state.al  ^ state.bt ;

		state.aN  ^= state.bt ;
		state.ap  ^= state.bt ;
		state.ap  = state.V  & state.ap ;
		state.ap  ^= state.aN ;

		state.aN  = ~state.F  & state.al ;
		state.bM  ^= state.aN ;
		state.r  ^= state.bM ;
		state.W  ^= state.r ;
		state.bv  ^= state.aN ;
		state.bv  = ~state.ad  & state.bv ;
		state.bv  ^= state.z ;
		state.bv  = state.V  & state.bv ;
		state.bv  ^= state.aZ ;
		state.bv  = state.aL  | state.bv ;

		state.bi  ^= state.aN ;
		state.bi  = ~state.bi  & state.V ;
		state.bi  ^= state.aX ;

		state.bv  ^= state.bi ;
		state.i  ^= state.bv ;

		state.bv  = state.N  & state.aN ;
		state.bv  ^= state.aN ;
		state.bv  = ~state.ad  & state.bv ;
		state.bv  ^= state.ci ;

		state.bu  ^= state.bv ;
		state.bu  = ~state.bu  & state.aL ;
		state.bu  ^= state.W ;
		state.bu  ^= state.ag ;

		state.b  ^= state.aN ;

		state.bm  ^= state.b ;

		state.am  ^= state.bm ;

		state.aN  = state.F  | state.aN ;

		state.bm  = state.aN  ^ state.N ;
		state.bm  = ~state.ad  & state.bm ;

		state.bm  ^= state.aq ;
		state.bm  = state.V  & ~state.bm ;
		state.bm  ^= state.aU ;
		state.bm  = state.aL  | state.bm ;
		state.bm  ^= state.ap ;
		// ai receives bm, after which bm is rebuilt as (E | ai) ^ ai, which is E & ~ai: with E =
		// 1100 and ai = 1010, 1110 ^ 1010 is 0100.
		state.ai  ^= state.bm ;
		state.bm  = state.E  | state.ai ;
		state.bm  ^= state.ai ;
		state.ap  = ~state.E  & state.ai ;
		state.aU  = ~state.bs  & state.ai ;
		state.aq  = ~state.E  & state.ai ;

		state.b  = state.E  | state.ai ;
		state.W  = ~state.E  & state.ai ;
		state.aN  = state.N  & state.aN ;
		state.aN  = state.ci  ^ state.aN ;
		state.bo  ^= state.aN ;

		state.bo  = state.V  & state.bo ;
		state.aN  = state.ad  | state.aN ;
		state.aN  = state.ba  ^ state.aN ;
		state.bo  ^= state.aN ;
		state.bo  = ~state.aL  & state.bo ;
		state.bo  ^= state.am ;
		// k receives bo; k later masks several of the bb-based words.
		state.k  ^= state.bo ;

		state.az  = ~state.ag  & state.az ;
		state.az  ^= state.as ;
		// ab receives az and then drives the words built with D, L, T, bg, bP and aA.
		state.ab  ^= state.az ;
		state.az  = state.D  ^ state.ab ;
		state.az  = ~state.L  & state.az ;
		state.as  = state.ab  & state.bg ;
		state.as  = ~state.L  & state.as ;
		state.bo  = state.ab  & state.bP ;
		state.bo  ^= state.aA ;
		state.bo  = ~state.L  & state.bo ;
		state.am  = state.ab  & state.aA ;
		state.am  ^= state.aA ;
		state.aN  = ~state.D  & state.ab ;
		state.aN  = state.aN  & state.L ;
		state.ba  = ~state.T  & state.ab ;
		state.bj  ^= state.ba ;
		state.bj  = state.aj  & state.bj ;
		state.ba  = ~state.T  & state.ab ;
		state.ba  ^= state.aQ ;
		state.bo  ^= state.ba ;
		state.bj  ^= state.bo ;
		state.bj  = state.bj  | state.h ;
		state.bo  = state.ab  ^ state.aR ;
		state.bo  = state.bo  ^ state.L ;
		state.ba  = ~state.D  & state.ab ;
		state.ba  ^= state.D ;
		state.ci  = ~state.L  & state.ba ;
		state.ci  ^= state.aA ;
		state.ba  |= state.L ;
		state.ba  = state.ab  ^ state.ba ;
		state.ba  = state.aj  & state.ba ;
		state.ba  ^= state.ci ;
		state.bj  ^= state.ba ;
		state.c  ^= state.bj ;
		state.bj  = ~state.bT  & state.c ;
		state.ba  = ~state.bT  & state.c ;
		state.ci  = state.cg  & state.c ;
		state.ci  = state.k  | state.ci ;
		// These two steps give c & bT, since XOR with c cancels the bits of c outside bT.
		state.bv  = ~state.bT  & state.c ;
		state.bv  ^= state.c ;
		state.bi  = ~state.c  & state.aI ;
		state.aX  = ~state.ce  & state.c ;
		state.aX  = ~state.k  & state.aX ;
		state.aZ  = ~state.D  & state.ab ;
		state.aZ  ^= state.bg ;
		state.av  ^= state.aZ ;
		state.av  = state.aj  & state.av ;
		state.aZ  = state.ab  & state.bg ;
		state.aZ  ^= state.aA ;
		state.z  = state.ab  & state.T ;
		state.aN  ^= state.z ;
		state.aN  = state.aj  & state.aN ;
		state.aN  ^= state.as ;
		state.aN  = state.h  | state.aN ;
		state.z  = state.L  | state.z ;
		state.z  = state.am  ^ state.z ;
		state.av  ^= state.z ;
		state.aR  = state.aR  & state.ab ;
		state.aR  = state.D  ^ state.aR ;
		state.ar  = state.aR  ^ state.ar ;
		state.ar  = ~state.ar  & state.aj ;
		state.bP  ^= state.ab ;
		state.aR  = ~state.bg  & state.ab ;
		state.aR  = state.bN  ^ state.aR ;
		state.aR  = ~state.aR  & state.L ;
		state.aR  = state.aZ  ^ state.aR ;
		state.aJ  ^= state.aR ;
		state.aN  ^= state.aJ ;
		// e receives aN; the block after forms many combinations of e, A and Y.
		state.e  ^= state.aN ;
		state.aN  = state.e  & state.m ;
		state.aJ  = state.e  & state.A ;
		state.aR  = state.Y  & state.aJ ;
		state.bh  ^= state.aJ ;
		state.bN  = ~state.A  & state.e ;
		state.z  = ~state.bN  & state.e ;
		state.am  = ~state.z  & state.Y ;
		state.as  = ~state.bN  & state.Y ;
		state.r  = state.bN  & state.Y ;
		state.bM  = state.bN  & state.Y ;
		state.bt  = state.bN  & state.Y ;
		state.bt  ^= state.A ;
		state.aR  ^= state.bN ;
		state.cc  = state.bN  & state.Y ;
		// bN is replaced by Y & ~bN only after cc, aR, r, bM, bt, as and z have read the old bN.
		state.bN  = ~state.bN  & state.Y ;
		state.bN  ^= state.A ;
		state.s  = ~state.e  & state.Y ;
		state.s  ^= state.e ;
		state.bK  = state.e  ^ state.A ;
		state.as  ^= state.bK ;
		state.bq  = ~state.bK  & state.Y ;
		state.bq  ^= state.aJ ;
		state.aJ  = state.bK  & state.Y ;
		state.aJ  ^= state.z ;
		state.z  = state.e  | state.A ;
		state.cc  ^= state.z ;

		state.am  ^= state.z ;
		state.bL  = ~state.e  & state.Y ;
		state.bL  ^= state.bK ;
		state.aB  = ~state.e  & state.Y ;
		state.aB  ^= state.z ;
		state.z  = ~state.e  & state.A ;
		state.bR  = state.z  & state.Y ;
		state.bM  ^= state.z ;

		state.bH  = state.e  | state.z ;
		state.by  = state.bH  & state.Y ;
		state.by  ^= state.bK ;

		state.bB  = state.bH  & state.Y ;
		state.bB  ^= state.A ;
		state.bY  = ~state.aQ  & state.ab ;
		state.bY  ^= state.aA ;
		state.bY  = state.L  | state.bY ;
		state.bY  ^= state.aZ ;
		state.ar  ^= state.bY ;
		state.ar  = ~state.h  & state.ar ;
		state.ar  ^= state.av ;
		// q receives ar. The next two steps give q | G: with q = 1010 and G = 1100, ~G & q is 0010
		// and XOR with G gives 1110.
		state.q  ^= state.ar ;
		state.ar  = ~state.G  & state.q ;
		state.ar  ^= state.G ;
		state.av  = ~state.G  & state.q ;
		state.bY  = state.q  ^ state.G ;
		state.aZ  = state.q  & state.G ;
		state.aQ  = ~state.aQ  & state.ab ;
		state.aQ  ^= state.bg ;
		state.az  ^= state.aQ ;
		state.aQ  = ~state.az  & state.aj ;
		state.aQ  ^= state.bo ;
		state.az  = state.az  & state.aj ;
		state.bo  = state.T  ^ state.ab ;
		state.bo  = ~state.L  & state.bo ;
		state.bo  ^= state.bP ;
		state.az  ^= state.bo ;
		state.az  = ~state.h  & state.az ;
		state.az  ^= state.aQ ;
		// w receives az; az is then reused as ai | w and split into several E-masked variants.
		state.w  ^= state.az ;
		state.az  = state.ai  | state.w ;
		state.W  ^= state.az ;
		state.aQ  = ~state.ai  & state.az ;
		state.aQ  = state.E  | state.aQ ;
		state.bo  = state.w  & state.ai ;
		state.bP  = state.E  | state.bo ;
		state.bP  ^= state.az ;
		state.bg  = state.E  | state.bo ;
		state.aA  = ~state.bo  & state.ai ;
		state.bC  = state.aA  ^ state.E;

		state.aq  ^= state.w ;

		state.aE  = state.w  ^ state.ai ;
		state.aD  = state.E  | state.aE ;
		state.aD  ^= state.bo ;
		state.aY  = ~state.E  & state.aE ;
		state.aY  ^= state.az ;
		state.az  = ~state.ai  & state.w ;
		state.bg  ^= state.az ;
		state.ae  = ~state.E  & state.az ;
		state.ae  ^= state.ai ;
		state.bp  = ~state.E  & state.az ;
		state.az  = ~state.E  & state.az ;
		state.az  ^= state.aE ;
		state.aK  ^= state.bQ ;
		state.aK  = state.C  | state.aK ;
		state.aK  ^= state.aC ;
		state.aC  = ~state.aK  & state.ag ;
		state.aC  ^= state.bz ;
		// X receives aC and masks the words prepared in the aS-based block (bI, au, bU, bO, aw,
		// bZ, n, bV).
		state.X  ^= state.aC ;
		state.bI  = state.X  | state.bI ;
		state.bI  ^= state.aV ;
		state.bI  = state.bE  | state.bI ;
		state.au  = state.X  | state.au ;
		state.au  ^= state.bx ;
		state.bU  = state.X  | state.bU ;
		state.bU  ^= state.ao ;
		state.bU  = ~state.bE  & state.bU ;
		state.bO  = ~state.X  & state.bO ;
		state.bO  ^= state.aW ;
		state.aw  = state.X  | state.aw ;
		state.aw  ^= state.bc ;
		state.aw  = state.bE  | state.aw ;
		state.aw  ^= state.bO ;
		state.o  ^= state.aw ;
		state.aw  = state.o  | state.E;
		state.bO  = ~state.o  & state.b ;
		state.bZ  = state.X  | state.bZ ;
		state.bZ  ^= state.ch ;
		state.bI  ^= state.bZ ;
		// a receives bI; several words then take ac & ~a or a & ac, and av and bY are masked by a.
		state.a  ^= state.bI ;
		state.bI  = ~state.a  & state.G ;
		state.bI  = ~state.bI  & state.i ;
		state.bZ  = ~state.a  & state.ac ;
		state.ch  = ~state.a  & state.ac ;
		state.bc  = state.a  & state.ac ;
		state.aW  = state.a  & state.ac ;
		state.aW  = ~state.aW  & state.E;
		state.ao  = ~state.a  & state.ac ;
		state.av  = state.av  & state.a ;
		state.bY  = ~state.a  & state.bY ;
		state.bx  = ~state.a  & state.ac ;
		state.bx  = state.bx  & state.E;
		state.aV  = ~state.a  & state.ac ;
		state.n  = ~state.X  & state.n ;
		state.n  ^= state.bX ;
		state.n  = state.bE  | state.n ;
		state.n  ^= state.au ;
		state.K  ^= state.n ;
		state.bV  = ~state.X  & state.bV ;
		state.bV  ^= state.bw ;
		state.bU  ^= state.bV ;
		// bb receives bU; the block after combines bb with I, A, c, k, ce, aI and aO.
		state.bb  ^= state.bU ;

		state.bU  = state.ce  & state.bb ;

		state.bU  = ~state.c  & state.bU ;
		state.bV  = state.ce  ^ state.bb ;
		state.bV  = state.c  | state.bV ;
		state.bw  = state.I  & state.bb ;

		state.bw  = state.H  ^ state.bw ;
		state.H  = ~state.c  & state.bw ;
		state.n  = state.bk  & state.bb ;
		state.n  = state.c  | state.n ;
		state.au  = ~state.aO  & state.bb ;
		state.au  ^= state.aI ;

		state.bi  = state.au  ^ state.bi ;
		state.bi  = ~state.k  & state.bi ;
		state.bi  ^= state.bU ;
		state.bU  = ~state.I  & state.bb ;
		state.bU  ^= state.aI ;
		state.n  ^= state.bU ;
		state.bU  = state.I  & state.bb ;
		state.bU  ^= state.I ;
		state.bU  = state.c  | state.bU ;
		state.cg  = state.cg  & state.bb ;
		state.bV  = state.cg  ^ state.bV ;
		state.bV  = state.bV  | state.k ;
		state.cg  = state.I  & state.bb ;

		state.cg  = state.ce  ^ state.cg ;
		state.cg  = ~state.c  & state.cg ;
		state.cg  = state.bw  ^ state.cg ;
		state.cg  = ~state.k  & state.cg ;
		state.cg  = state.n  ^ state.cg ;
		state.n  = state.bb  | state.c ;
		state.n  = state.k  & state.n ;
		state.bw  = ~state.aI  & state.bb ;
		state.bw  = state.I  ^ state.bw ;
		state.bX  = state.bw  | state.c ;
		state.aC  = ~state.I  & state.bb ;
		state.aC  = state.c  | state.aC ;
		state.aC  = state.bw  ^ state.aC ;
		state.aO  = ~state.aO  & state.bb ;
		state.aO  = state.ce  ^ state.aO ;
		state.bw  = state.ce  & state.bb ;
		state.bw  = state.A  ^ state.bw ;
		state.bw  = state.c  | state.bw ;
		state.bw  = state.au  ^ state.bw ;
		state.aX  = state.bw  ^ state.aX ;
		state.bw  = ~state.A  & state.bb ;
		state.bw  = state.aI  ^ state.bw ;
		state.bU  = state.bw  ^ state.bU ;
		state.n  = state.bU  ^ state.n ;
		state.bU  = state.k  | state.bU ;
		state.bU  = state.aC  ^ state.bU ;
		state.H  = state.bw  ^ state.H ;
		state.H  = state.H  | state.k ;
		state.H  = state.aO  ^ state.H ;
		state.aO  = ~state.ce  & state.bb ;
		state.aO  = state.I  ^ state.aO ;
		state.aO  = ~state.c  & state.aO ;
		state.bV  = state.aO  ^ state.bV ;
		state.bk  = state.bk  & state.bb ;
		state.bk  = state.ce  ^ state.bk ;
		state.bX  = state.bk  ^ state.bX ;
		state.ci  = state.bX  ^ state.ci ;
		state.ag  = ~state.ag  & state.aK ;
		state.ag  ^= state.bz ;
		// J receives ag; cf, an, ax, cb, ay and the t-based words all read the new J.
		state.J  ^= state.ag ;
		state.cf  |= state.J ;
		state.cf  ^= state.bD ;
		state.cf  = state.cf  & state.R ;

		state.an  = ~state.J  & state.an ;
		state.an  ^= state.be ;
		state.ax  |= state.J ;

		state.ax  ^= state.aT ;
		// aT = t & ~J and then be = t & ~aT, which reduces to t & J: with t = 1100 and J = 1010,
		// aT is 0100 and be is 1000.
		state.aT  = state.t  & ~state.J ;
		state.be  = ~state.aT  & state.t ;
		state.bD  = state.be  | state.d ;
		state.ag  = state.be  | state.B ;
		state.be  = state.be  | state.B ;
		state.be  = state.be  & state.af ;
		state.bz  = ~state.B  & state.aT ;
		state.bz  ^= state.aT ;
		state.bz  = state.bz  & state.af ;

		state.cb  = ~state.J  & state.cb ;
		state.cb  ^= state.bW ;
 
		state.cf  ^= state.cb ;
		// g receives cf, and the next two steps give g & ~bs because XOR with bs clears the bits
		// it contributed to the OR.
		state.g  = state.cf  ^ state.g ;
		state.cf  = state.g  | state.bs ;
		state.cf  ^= state.bs ;
		state.cb  = state.cf  & state.ai ;
		state.cf  = state.cf  & state.ai ;
		state.bW  = ~state.g  & state.ai ;
		state.bW  = ~state.bW  & state.aa ;
		state.aK  = state.g  | state.bs ;
		state.bX  = ~state.ai  & state.aK ;
		state.aK  = state.aK  | state.ai ;
		state.bk  = state.J  ^ state.B ;
		state.bk  = state.bk  & state.af ;
		state.ce  = ~state.B  & state.J ;
		state.ce  ^= state.t ;
		state.ce  = ~state.ce  & state.af ;
		state.ce  ^= state.t ;
		state.ce  = state.ce  | state.d ;
		state.ce  = state.ce  ^ state.bz ;
		state.ce  = ~state.l  & state.ce ;
		state.bA  = state.bA  | state.J ;
		state.bA  = state.ah  ^ state.bA ;
		state.bA  = ~state.bA  & state.R ;
		state.bA  = state.an  ^ state.bA ;
		// bF receives bA; bV, aX, bi, H and bv are then masked by bF, and N, T and bE absorb the
		// results.
		state.bF  ^= state.bA ;
		state.bV  = ~state.bF  & state.bV ;
		state.bV  = state.n  ^ state.bV ;
		state.N  = state.bV  ^ state.N ;
		state.aX  = ~state.bF  & state.aX ;
		state.aX  = state.ci  ^ state.aX ;
		state.T  = state.aX  ^ state.T ;
		state.aX  = ~state.bF  & state.c ;
		state.bi  = state.bF  | state.bi ;
		state.bi  = state.cg  ^ state.bi ;
		state.bE  = state.bi  ^ state.bE ;
		state.H  = state.bF  | state.H ;
		state.H  = state.bU  ^ state.H ;
		// H is combined with R, which was set near the start of the method.
		state.H  = state.H  ^ state.R ;
		state.bv  = ~state.bF  & state.bv ;
		state.ay  |= state.J ;
		state.ay  = state.bd  ^ state.ay ;
		state.ay  = state.ay  & state.R ;
		state.bd  = state.J  ^ state.t ;
		// cd absorbs J ^ t; bU and cd are then derived from it with af.
		state.cd  ^= state.bd ;

		state.bU  = state.af  ^ state.cd ;
		state.cd  = state.af  | state.cd ;
		state.bi  = ~state.t  & state.J ;
		state.cg  = state.bi  ^ state.B ;
		state.cg  = state.af  ^ state.cg ;
		state.aP  ^= state.bi ;
		state.be  ^= state.aP ;
		state.be  = ~state.d  & state.be ;
		state.ci  = ~state.B  & state.bi ;
		state.bV  = ~state.B  & state.bi ;
		state.bV  ^= state.aT ;
		state.ag  ^= state.bi ;
		state.n  = ~state.ag  & state.af ;
		state.n  ^= state.bV ;
		state.be  ^= state.n ;
		state.ag  = state.ag  & state.af ;
		state.n  = ~state.B  & state.J ;
		state.n  ^= state.aT ;
		state.bk  ^= state.n ;
		state.bk  = ~state.d  & state.bk ;
		state.n  = ~state.B  & state.J ;
		state.n  = ~state.n  & state.af ;
		state.bV  = state.B  | state.J ;
		state.bV  ^= state.aT ;
		// The last steps leave values in n, bV, bA and other fields; being fields, they stay in
		// the shared state after the method returns.
		state.bA  = state.bV  | state.af ;
	}
}
