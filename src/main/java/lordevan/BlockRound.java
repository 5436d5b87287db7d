/*
 * Applies one fixed, branch-free sequence of AND, OR, XOR and NOT steps to the words held in a
 * shared CipherState, updating them in place. BlockRound keeps only a reference to that state, so
 * each call changes the object given to the constructor, and any other holder of that object sees
 * the new values. Only bitwise operators appear, so each bit position of every result depends only
 * on the same bit position of its inputs, and no carry or overflow can occur. Many fields act as
 * scratch registers that are overwritten and read again several times. The statements must
 * therefore run exactly in the order written: moving one changes which value later steps read.
 */
package lordevan;

/**
 * Implements BlockTransform but takes its inputs from the held state rather than from the arrays
 * passed to transform. The result of a call therefore depends on every earlier call made against
 * the same CipherState.
 */
final class BlockRound implements BlockTransform {
  /**
   * Never reassigned after construction. Final fixes only the reference, so the fields behind it
   * change on every transform call.
   */
  private final CipherState state;

  /**
   * Stores the given object as is, with no null check. A null argument is accepted here and then
   * fails with a NullPointerException on the first field access in transform.
   */
  BlockRound(CipherState cipherState) { state = cipherState; }

  // Updates the shared state words through a fixed sequence of bitwise operations;
  // the byte array arguments are not read or written here.
  @Override public final void transform(byte[] input, byte[] output) {
    // Clears in ap every bit that is set in I. Example with four-bit values: I = 1100 and ap =
    // 1010 give ~I = 0011 and ap = 0010. The arrays are never dereferenced, so null or empty
    // arrays cause no error anywhere in this method.
    state.ap = ~ state.I & state.ap;
    // The chain on ap mixes in bJ, bb and ar before the result is folded into am and then into T.
    // All three are read with their values on entry, because each is overwritten only further
    // down.
    state.ap = state.bJ ^ state.ap;
    state.ap = state.bb | state.ap;
    state.ap = state.ar ^ state.ap;
    // XOR folding keeps the earlier content of am and flips only the bits where ap is 1; T then
    // flips where the new am is 1. Example: am = 0110 and ap = 0011 give am = 0101.
    state.am = state.ap ^ state.am;
    state.T = state.am ^ state.T;
    // Same pattern as the ap chain: bk takes bits from c, aQ and I, then feeds aS, which is masked
    // by k and mixed with bL before reaching R. Every field read here still holds its value on
    // entry.
    state.bk                =                  state.c | state.bk;
    state.bk                =                 state.aQ ^ state.bk;
    state.bk                =                 state.bk | state.I;
    state.bk                =                 state.bW ^ state.bk;
    state.aS                =                 state.bk ^ state.aS;
    // The AND with k keeps only the aS bits that k also has set. Where k is 0, the following XOR
    // leaves aS equal to bL at that bit.
    state.aS                =                  state.k & state.aS;
    state.aS                =                 state.bL ^ state.aS;
    // R is XOR-updated only here. Later steps read it as a mask and as a term in H, but never
    // change it.
    state.R                 =                 state.aS ^ state.R;
    // aA first accumulates bm and is then folded into E. E must be updated before aA is reassigned
    // from it on the next line; otherwise the new aA would use the old E.
    state.aA                =                 state.bm ^ state.aA;
    state.E                 =                 state.aA ^ state.E;
    // From here aA holds E & a, a mask shared by the next group of steps. Its previous contents
    // survive only inside E. Example: E = 1011 and a = 0110 give aA = 0010.
    state.aA                =                  state.E & state.a;
    // bm takes the bits of ak outside aA. aS and bL both start as ak & aA, and bL is then reduced
    // to the ac bits outside that value.
    state.bm                =                 state.ak & ~state.aA;
    state.aS                =                 state.ak & state.aA;
    state.bL                =                 state.ak & state.aA;
    state.bL                =                 state.ac & ~state.bL;
    state.bk                =                 state.ac & state.aA;
    // bW = a & ~aA equals a & ~E, because aA is a & E. Example: a = 0110 and E = 1011 give aA =
    // 0010 and bW = 0100.
    state.bW                =                  state.a & ~state.aA;
    // aQ, am and ap below all start from ak & ~bW using this bW. bW itself is replaced by the same
    // expression only after those three reads; moving that reassignment up would change all three
    // results.
    state.aQ                =                 state.ak & ~state.bW;
    state.am                =                 state.ak & ~state.bW;
    state.am                =                  state.E ^ state.am;
    state.ap                =                 state.ak & ~state.bW;
    state.ap                =                 state.aA ^ state.ap;
    state.ap                =                 state.ap | state.ac;
    state.bW                =                 state.ak & ~state.bW;
    // ar is built from E, ce, ch and M, then consumed once by the bJ chain before being
    // overwritten. In that chain the g mask clears bits of the partial bJ before ar is XORed in.
    state.ar                =                  state.E | state.ce;
    state.ar                =                 state.ch ^ state.ar;
    state.ar                =                 state.ar ^ state.M;
    state.bJ                =                 state.be & ~state.E;
    state.bJ                =                 state.bJ & state.M;
    state.bJ                =                 state.ch ^ state.bJ;
    state.bJ                =                  state.bJ & ~state.g;
    state.bJ                =                 state.ar ^ state.bJ;
    // ar is reused for ce & ~E mixed with ah and masked by M. This is the value that bk later
    // flips, before ax and ah absorb it.
    state.ar                =                  state.ce & ~state.E;
    state.ar                =                  state.ah ^ state.ar;
    state.ar                =                  state.ar & state.M;
    // aT temporarily holds E | a. It feeds aJ, bh, cg and bm before being replaced by bm ^ ac, and
    // later again by E ^ a.
    state.aT                =                  state.E | state.a;
    state.aJ                =                 state.ak & ~state.aT;
    state.aJ                =                  state.aT ^ state.aJ;
    state.aJ                =                 state.ac & ~state.aJ;
    // bh starts as ak & aT and, after the XOR with E, flips bk, which already holds ac & aA, so
    // both terms merge. The OR with M then sets bk wherever M is 1, and only after that is bh
    // narrowed to its ac bits.
    state.bh                =                 state.ak & state.aT;
    state.bh                =                  state.E ^ state.bh;
    state.bk                =                 state.bh ^ state.bk;
    state.bk                =                  state.M | state.bk;
    state.bh                =                 state.ac & state.bh;
    state.cg                =                 state.aT | state.ac;
    state.bm                =                 state.aT ^ state.bm;
    state.aT                =                 state.bm ^ state.ac;
    // s = E & ~a mirrors bW = a & ~E. Example: E = 1011 and a = 0110 give s = 1001.
    state.s                 =                  state.E & ~state.a;
    state.bW                =                  state.s ^ state.bW;
    state.bW                =                 state.bW & ~state.ac;
    // bX is read here, and again when ao is rebuilt, with its value on entry. It is first
    // overwritten only after j is updated.
    state.bW                =                 state.bX ^ state.bW;
    state.bA                =                  state.s ^ state.ak;
    state.bh                =                 state.bA ^ state.bh;
    state.bA                =                  state.s & ~state.ac;
    state.bA                =                 state.bm ^ state.bA;
    state.bA                =                  state.M | state.bA;
    // aS, still holding ak & aA, is XORed with s before bm reads it. aS is then replaced, so this
    // is its only use in this form.
    state.aS                =                  state.s ^ state.aS;
    state.bm                =                 state.ak & state.s;
    state.bm                =                 state.aA ^ state.bm;
    state.bm                =                 state.ac & ~state.bm;
    state.bm                =                 state.aS ^ state.bm;
    state.bm                =                 state.bm & ~state.M;
    state.bm                =                 state.aT ^ state.bm;
    // s is narrowed to ak & s only after bW, bA, aS and bm have read the wider E & ~a value. The
    // new s, (E ^ a) ^ (ak & s), then feeds ap and aV.
    state.s                 =                 state.ak & state.s;
    // aT switches meaning here to E ^ a. Example: E = 1011 and a = 0110 give aT = 1101.
    state.aT                =                  state.E ^ state.a;
    state.s                 =                 state.aT ^ state.s;
    state.ap                =                  state.s ^ state.ap;
    state.ap                =                 state.ap & ~state.M;
    // aS and aV are both built from ak and aT: aS takes ak & aT, aV takes ak & ~aT, and each is
    // XORed with aA.
    state.aS                =                 state.ak & state.aT;
    state.aS                =                 state.aA ^ state.aS;
    state.aV                =                 state.ak & ~state.aT;
    state.aV                =                 state.aA ^ state.aV;
    // aA is rebuilt from ai and E. (ai & ~E) ^ ai equals ai & E; that value is masked by M, mixed
    // with E, cleared on the g bits, mixed with E again, and finally restricted to the bits where
    // o is set and the value is 0.
    state.aA                =                 state.ai & ~state.E;
    state.aA                =                 state.ai ^ state.aA;
    state.aA                =                 state.aA & state.M;
    state.aA                =                  state.E ^ state.aA;
    state.aA                =                 state.aA & ~state.g;
    state.aA                =                  state.E ^ state.aA;
    state.aA                =                  state.o & ~state.aA;
    // bR = a & ~E. The product ak & bR is formed three times below while ak, a and E stay
    // unchanged, so each copy starts from the same bits.
    state.bR                =                  state.a & ~state.E;
    state.bO                =                 state.ak & state.bR;
    // ao combines ac, bO, am, M and bh. The OR with M forces ones wherever M is set before bh is
    // XORed in, so at those bits ao ends up equal to ~bh.
    state.ao                =                 state.ac & ~state.bO;
    state.ao                =                 state.am ^ state.ao;
    state.ao                =                  state.M | state.ao;
    state.ao                =                 state.bh ^ state.ao;
    // bO is narrowed to its ac bits only after ao has used the wider ak & bR value.
    state.bO                =                 state.ac & state.bO;
    state.bO                =                 state.aV ^ state.bO;
    state.aV                =                 state.ak & state.bR;
    state.aV                =                  state.aT ^ state.aV;
    // bL, last set to ac with the ak & aA bits cleared, absorbs aV and then the M bits. It is next
    // changed when cg is mixed in after E ^ ak is formed.
    state.bL                =                 state.aV ^ state.bL;
    state.bL                =                  state.M | state.bL;
    state.aV                =                 state.ak & state.bR;
    state.aV                =                  state.bR ^ state.aV;
    state.aV                =                 state.ac & state.aV;
    state.aV                =                  state.s ^ state.aV;
    // bA is already forced to 1 wherever M is set. It takes aV, becomes U & bA and is mixed with
    // ao before flipping bits of br, so wherever U is 0, bA equals ao there.
    state.bA                =                 state.aV ^ state.bA;
    state.bA                =                  state.U & state.bA;
    state.bA                =                 state.ao ^ state.bA;
    // br is updated by XOR and immediately read three ways: cf gains every bit of br, ay loses
    // every bit of br, and bA is reset to br | cb. Example: br = 0101 and ay = 0111 give ay =
    // 0010.
    state.br                =                 state.bA ^ state.br;
    state.cf                =                 state.br | state.cf;
    state.ay                =                 state.ay & ~state.br;
    state.bA                =                 state.br | state.cb;
    // ao is rebuilt from ac & bR and the entry value of bX, cleared on the M bits and mixed with
    // bO. It then becomes U & ~ao, so wherever U is 0 the final XOR leaves ao equal to bm.
    state.ao                =                 state.ac & state.bR;
    state.ao                =                 state.bX ^ state.ao;
    state.ao                =                 state.ao & ~state.M;
    state.ao                =                 state.bO ^ state.ao;
    state.ao                =                  state.U & ~state.ao;
    state.ao                =                 state.bm ^ state.ao;
    // j flips where ao is 1. The new j, together with bE, bl and aL, drives the next fifty
    // statements, and j is not changed again in this method.
    state.j                 =                  state.ao ^ state.j;
    // ao now holds j & bE. bm and bO both start as ao & ~bl, and bH absorbs ao before ao is
    // reassigned to j & ~bE.
    state.ao                =                  state.j & state.bE;
    state.bm                =                  state.ao & ~state.bl;
    state.bO                =                  state.ao & ~state.bl;
    state.bH                =                  state.ao ^ state.bH;
    // With ao = j & ~bE, the expression ao ^ (ao & ~bl) reduces to ao & bl. Example: ao = 1100 and
    // bl = 1010 give bX = 1000.
    state.ao                =                  state.j & ~state.bE;
    state.bX                =                  state.ao & ~state.bl;
    state.bX                =                  state.ao ^ state.bX;
    // aV = ao ^ bl splits aL into s (aL & ~aV) and aT (aL & aV), which never share a set bit.
    state.aV                =                  state.ao ^ state.bl;
    state.s                 =                 state.aL & ~state.aV;
    state.aT                =                 state.aL & state.aV;
    state.aT                =                 state.bH ^ state.aT;
    // ao is narrowed to its aL bits and mixed with bX, which must still hold ao & bl; bX is
    // reassigned right after.
    state.ao                =                  state.ao & state.aL;
    state.ao                =                 state.bX ^ state.ao;
    // bX = bE ^ j marks the bits where exactly one of the two is set. It feeds bH and the running
    // value bV.
    state.bX                =                  state.bE ^ state.j;
    state.bH                =                  state.bX & ~state.aL;
    // bV is XOR-updated from its entry value and then used twice as a mask against aL: bh takes aL
    // & bV, and am takes aL & ~bV before j is mixed in.
    state.bV                =                  state.bX ^ state.bV;
    state.bh                =                 state.aL & state.bV;
    state.am                =                 state.aL & ~state.bV;
    state.am                =                  state.j ^ state.am;
    // aw = bE | j, and bu = aw & ~j, which equals bE & ~j. Example: bE = 0110 and j = 0011 give aw
    // = 0111 and bu = 0100.
    state.aw                =                  state.bE | state.j;
    state.bu                =                  state.aw & ~state.j;
    state.bN                =                 state.aL | state.bu;
    state.bN                =                 state.aV ^ state.bN;
    // ci is XOR-updated with bu and read twice against aL. bu is rebuilt from ci & aL and j before
    // ci itself is narrowed to ci & aL, so both see the same masked value.
    state.ci                =                 state.bu ^ state.ci;
    state.bu                =                  state.ci & state.aL;
    state.bu                =                  state.j ^ state.bu;
    state.ci                =                  state.ci & state.aL;
    // bm, holding j & bE & ~bl, absorbs aw and is then taken into ci, which frees bm for the
    // rebuild below.
    state.bm                =                  state.aw ^ state.bm;
    state.ci                =                  state.bm ^ state.ci;
    // aI keeps its entry value XORed with aw, then loses every bit where aL is set.
    state.aI                =                  state.aw ^ state.aI;
    state.aI                =                  state.aI & ~state.aL;
    // bm is rebuilt from j, bl, bE, aL and bV. It is held until after the aS mask is formed, when
    // it is XORed into bh.
    state.bm                =                  state.j & ~state.bl;
    state.bm                =                  state.bE ^ state.bm;
    state.bm                =                  state.bm & ~state.aL;
    state.bm                =                  state.bV ^ state.bm;
    // bV is narrowed to bE & ~j. bO absorbs it on top of j & bE & ~bl, so s receives both terms.
    state.bV                =                  state.bE & ~state.j;
    state.bO                =                  state.bV ^ state.bO;
    state.s                 =                  state.bO ^ state.s;
    // bO is rebuilt as aw ^ (bV & ~bl) and folded into bh and bH; bH still holds bX & ~aL at this
    // point.
    state.bO                =                  state.bV & ~state.bl;
    state.bO                =                  state.aw ^ state.bO;
    state.bh                =                  state.bO ^ state.bh;
    state.bH                =                  state.bO ^ state.bH;
    // bV takes three more forms. First j ^ (bV & ~bl), which is folded into cc. Then j ^ bl, which
    // is widened by aL and XORed with bX. Only this last form is read later, after the aS mask
    // exists.
    state.bV                =                  state.bV & ~state.bl;
    state.bV                =                  state.j ^ state.bV;
    state.cc                =                  state.bV ^ state.cc;
    state.bV                =                  state.j ^ state.bl;
    state.bV                =                 state.aL | state.bV;
    state.bV                =                  state.bX ^ state.bV;
    // aQ still holds ak & ~bW from the start of the method. It absorbs bR, is masked by ac, is
    // mixed with aS (aA ^ (ak & aT)) and is then folded into ap.
    state.aQ                =                 state.bR ^ state.aQ;
    state.aQ                =                 state.ac & state.aQ;
    state.aQ                =                 state.aS ^ state.aQ;
    state.ap                =                 state.aQ ^ state.ap;
    // aQ is reused for bw ^ E, with bw at its entry value. The M bits are cleared and bw is XORed
    // back, so where M is 1 the bit equals bw, and where M is 0 the two bw terms cancel and leave
    // E. The OR with g then sets every g bit.
    state.aQ                =                 state.bw ^ state.E;
    state.aQ                =                 state.aQ & ~state.M;
    state.aQ                =                 state.bw ^ state.aQ;
    state.aQ                =                  state.g | state.aQ;
    // bw now holds ai & ~E and is reused in an and in the aS chain, so its entry value is no
    // longer available below.
    state.bw                =                 state.ai & ~state.E;
    state.an                =                 state.bw ^ state.an;
    state.an                =                  state.g | state.an;
    // aS is built from bw, M, ch, g and o, with bJ and H XORed in last. This aS is the mask that
    // the next sixty statements split against P, af and d.
    state.aS                =                 state.bw & state.M;
    state.aS                =                 state.ch ^ state.aS;
    state.aS                =                  state.g | state.aS;
    state.aS                =                  state.bw ^ state.aS;
    state.aS                =                  state.o & state.aS;
    state.aS                =                 state.bJ ^ state.aS;
    // H is read here with its entry value. It is overwritten only after m is updated, so every
    // later read of this aS includes the incoming H.
    state.aS                =                 state.aS ^ state.H;
    // ci loses every bit of the new aS and takes bH, which still holds bO ^ (bX & ~aL); bH is then
    // reused.
    state.ci                =                 state.ci & ~state.aS;
    state.ci                =                  state.bH ^ state.ci;
    // bH = aS & ~P. bJ keeps its af bits, and n flips at bH ^ af. Example: aS = 1100 and P = 1010
    // give bH = 0100.
    state.bH                =                 state.aS & ~state.P;
    state.bJ                =                 state.af & state.bH;
    state.bH                =                 state.bH ^ state.af;
    state.n                 =                  state.bH ^ state.n;
    state.cc                =                  state.cc | state.aS;
    // bH is reused for P | aS. Example: P = 1010 and aS = 1100 give bH = 1110, so bw = af & ~bH
    // keeps only the af bits outside both.
    state.bH                =                  state.P | state.aS;
    state.bw                =                 state.af & ~state.bH;
    state.bw                =                  state.aS ^ state.bw;
    // bw, now (aS ^ (af & ~bH)) & d, later absorbs bB ^ bH. That XOR must come after bB is updated
    // and before bB is reassigned to aS & P.
    state.bw                =                  state.bw & state.d;
    // ch and bR split af by bH: ch = af & bH and bR = af & ~bH, so ch ^ bR equals af.
    state.ch                =                  state.af & state.bH;
    state.bR                =                 state.af & ~state.bH;
    // bX takes the entry value of by XORed with d & ~bR. by is then overwritten with bH & ~aS,
    // which equals P & ~aS because bH = P | aS.
    state.bX                =                  state.d & ~state.bR;
    state.bX                =                  state.by ^ state.bX;
    state.by                =                  state.bH & ~state.aS;
    // bO = bH ^ af and aw = d | bO. aw is held until the X mask is applied, just before o flips.
    state.bO                =                  state.bH ^ state.af;
    state.aw                =                  state.d | state.bO;
    state.bB                =                  state.bH ^ state.bB;
    state.bw                =                  state.bB ^ state.bw;
    // bB becomes aS & P, the bits set in both. aV = d | bB is held until bI is recomputed after X
    // changes, and aW = bB ^ af ^ d waits for the same point.
    state.bB                =                  state.aS & state.P;
    state.aV                =                  state.d | state.bB;
    state.aW                =                  state.bB ^ state.af;
    state.aW                =                  state.aW ^ state.d;
    // bI = aS & ~bB equals aS & ~P. It flips bits of bJ, au and bU, and au becomes af ^ (d | (au ^
    // bI)), which is held until X is known.
    state.bI                =                  state.aS & ~state.bB;
    state.bJ                =                  state.bI ^ state.bJ;
    state.au                =                  state.bI ^ state.au;
    state.au                =                  state.d | state.au;
    state.au                =                  state.af ^ state.au;
    state.bU                =                  state.bI ^ state.bU;
    // bI is reassigned to d & ~bU using the updated bU. This is the value the X step reads.
    state.bI                =                  state.d & ~state.bU;
    // bc = P ^ aS marks the bits set in exactly one of them. ch absorbs it, bZ and bU each start
    // from af & bc, and bc itself is finally reduced to af & ~bc before bH, d and bR are mixed in.
    state.bc                =                  state.P ^ state.aS;
    state.ch                =                  state.bc ^ state.ch;
    state.ch                =                  state.d | state.ch;
    // bZ combines af & bc, bB and d, then absorbs bU, which must still hold the value computed
    // from bI a few steps above.
    state.bZ                =                  state.af & state.bc;
    state.bZ                =                  state.bB ^ state.bZ;
    state.bZ                =                 state.bZ & ~state.d;
    state.bZ                =                  state.bU ^ state.bZ;
    // bU is reassigned to d & ~(by ^ (af & bc)) and later absorbs bV. The OR with X near the end
    // is applied to this combined value.
    state.bU                =                  state.af & state.bc;
    state.bU                =                  state.by ^ state.bU;
    state.bU                =                  state.d & ~state.bU;
    state.bc                =                  state.af & ~state.bc;
    state.bc                =                 state.bH ^ state.bc;
    state.bc                =                  state.d | state.bc;
    state.bc                =                  state.bR ^ state.bc;
    // aB is XOR-updated by aS and then folded into ch and bx; ch holds d | (bc ^ ch) from above.
    state.aB                =                 state.aS ^ state.aB;
    state.ch                =                 state.aB ^ state.ch;
    state.bx                =                 state.aB ^ state.bx;
    // bu, last set to j ^ (ci & aL), gains every bit of aS and takes ao. The result is held until
    // al is known and masks it before it is folded into m.
    state.bu                =                 state.aS | state.bu;
    state.bu                =                  state.ao ^ state.bu;
    // ao is reused for (d & ~aS) ^ bJ and read again when bU is rebuilt after X changes.
    state.ao                =                  state.d & ~state.aS;
    state.ao                =                 state.bJ ^ state.ao;
    // s, am and bh each lose the aS bits and are mixed with aT, bV and bm respectively. These are
    // the values later folded into cc, bu and A.
    state.s                 =                  state.s & ~state.aS;
    state.s                 =                 state.aT ^ state.s;
    state.am                =                 state.am & ~state.aS;
    state.am                =                 state.bV ^ state.am;
    // bV = aS ^ (af & ~aS) equals aS | af. Example: aS = 1100 and af = 1010 give bV = 1110. It
    // flips bU, is then widened by d, and is held until the X mask is applied.
    state.bV                =                 state.af & ~state.aS;
    state.bV                =                 state.aS ^ state.bV;
    state.bU                =                  state.bV ^ state.bU;
    state.bV                =                  state.d | state.bV;
    state.bh                =                 state.bh & ~state.aS;
    state.bh                =                  state.bm ^ state.bh;
    // aI gains every aS bit and absorbs bN, the aV ^ (aL | bu) value formed after j was updated;
    // bN is reassigned on the next line.
    state.aI                =                 state.aS | state.aI;
    state.aI                =                 state.bN ^ state.aI;
    // bN, ah and at are built from ax, be, ce and E, each masked by ~E using the E updated near
    // the top. ah is read here with its entry value before being reassigned.
    state.bN                =                  state.ax & ~state.E;
    state.bN                =                  state.ah ^ state.bN;
    state.ah                =                  state.bN & state.M;
    // at is XOR-updated with ah ^ (ax & ~E) and held until it is mixed into be, after G flips.
    state.at                =                  state.bN ^ state.at;
    state.bN                =                  state.be & ~state.E;
    state.bN                =                  state.ce ^ state.bN;
    state.ah                =                  state.bN ^ state.ah;
    state.ah                =                  state.g | state.ah;
    // ax is narrowed to its bits outside E before be is mixed in and M is applied. The later XOR
    // with bk completes it.
    state.ax                =                  state.ax & ~state.E;
    state.ax                =                  state.be ^ state.ax;
    state.ax                =                 state.ax & state.M;
    // ce becomes E ^ ak and updates cg (aT | ac from earlier), bL and aJ. bL is held until U masks
    // it into aq.
    state.ce                =                  state.E ^ state.ak;
    state.cg                =                 state.ce ^ state.cg;
    state.bL                =                 state.cg ^ state.bL;
    state.aJ                =                 state.ce ^ state.aJ;
    // bk, formerly M | (bh ^ bk), absorbs aJ. It becomes U & ~bk, so every bit where U is 0
    // becomes 0, and it is then mixed with ap before l flips.
    state.bk                =                 state.aJ ^ state.bk;
    state.bk                =                  state.U & ~state.bk;
    state.bk                =                 state.ap ^ state.bk;
    state.l                 =                 state.bk ^ state.l;
    // bk is reused for aO ^ (E | ai), with aO at its entry value. That single value is XORed into
    // both ar and ax, so every bit set in it flips both.
    state.bk                =                  state.E | state.ai;
    state.bk                =                 state.aO ^ state.bk;
    state.ar                =                 state.bk ^ state.ar;
    state.ax                =                 state.bk ^ state.ax;
    state.ah                =                 state.ax ^ state.ah;
    // ax is rebuilt from E | ai and the entry value of w, cleared where M is 1, set where g is 1,
    // mixed with ar, and finally restricted to bits where o is set and the value is 0.
    state.ax                =                  state.E | state.ai;
    state.ax                =                  state.w ^ state.ax;
    state.ax                =                 state.ax & ~state.M;
    state.ax                =                  state.g | state.ax;
    state.ax                =                 state.ar ^ state.ax;
    state.ax                =                  state.o & ~state.ax;
    // ar = bN ^ (M & (E | be)). aQ absorbs it, aA absorbs aQ, and D flips where the result is 1.
    state.ar                =                  state.E | state.be;
    state.ar                =                  state.M & state.ar;
    state.ar                =                 state.bN ^ state.ar;
    state.aQ                =                 state.ar ^ state.aQ;
    state.aA                =                 state.aQ ^ state.aA;
    state.D                 =                 state.aA ^ state.D;
    // After D changes, aA is reused for T ^ D, where T is the value XOR-updated at the start of
    // the method.
    state.aA                =                  state.T ^ state.D;
    // aR, bj, bP and bd all use D as a mask. Each is then split by br into a part inside br and a
    // part outside, and these parts flow into I, bT, ak and aa.
    state.aR                =                  state.D | state.aR;
    state.aR                =                 state.av ^ state.aR;
    // av = aR & ~br and aR = br & ~aR, so the two never share a set bit. Example: aR = 0110 and br
    // = 0101 give av = 0010 and aR = 0001.
    state.av                =                 state.aR & ~state.br;
    state.aR                =                 state.br & ~state.aR;
    // bj loses the D bits before bg is XORed in. bg is read here with its entry value and is
    // reassigned to T & D shortly after.
    state.bj                =                  state.bj & ~state.D;
    state.bj                =                 state.bg ^ state.bj;
    state.av                =                 state.bj ^ state.av;
    state.I                 =                 state.av ^ state.I;
    state.aR                =                 state.bj ^ state.aR;
    state.bT                =                 state.aR ^ state.bT;
    // bP follows the same split as aR: cleared on the D bits, mixed with aH, then divided into aH
    // (bP & ~br) and bP (br & ~bP).
    state.bP                =                  state.bP & ~state.D;
    state.bP                =                 state.aH ^ state.bP;
    state.aH                =                  state.bP & ~state.br;
    state.bP                =                  state.br & ~state.bP;
    // aR, bj and av take T & ~D, and bj and av both clear the L bits, so they start equal. aQ = D
    // & ~bg equals D & ~T, because bg = T & D.
    state.aR                =                  state.T & ~state.D;
    state.bj                =                  state.aR & ~state.L;
    state.av                =                  state.aR & ~state.L;
    state.bg                =                  state.T & state.D;
    state.aQ                =                  state.D & ~state.bg;
    state.ar                =                  state.L | state.aQ;
    // bN = (D | T) & ~D equals T & ~D. Example: D = 1010 and T = 0110 give bN = 0100.
    state.bN                =                  state.D | state.T;
    state.bN                =                 state.bN & ~state.D;
    // bd flips with bq and then flips aH and bP, which are folded into ak and aa. ak changes only
    // here, so all earlier reads of ak used its entry value.
    state.bd                =                  state.D | state.bd;
    state.bd                =                 state.bq ^ state.bd;
    state.aH                =                  state.bd ^ state.aH;
    state.ak                =                  state.aH ^ state.ak;
    state.bP                =                  state.bd ^ state.bP;
    state.aa                =                  state.bP ^ state.aa;
    // bP is reused for D & ~T and held until ab is known and masked by it.
    state.bP                =                  state.D & ~state.T;
    // bs flips with E and flows into aq together with bW, U and bL. The result is folded into aj,
    // which drives the block that follows.
    state.bs                =                  state.E ^ state.bs;
    state.aq                =                  state.bs ^ state.aq;
    state.aq                =                 state.aq & ~state.M;
    state.aq                =                  state.bW ^ state.aq;
    state.aq                =                  state.U & state.aq;
    state.aq                =                  state.bL ^ state.aq;
    state.aj                =                  state.aq ^ state.aj;
    // aq = F | aj is formed before aj is masked by p and x in several ways. It is mixed with aJ
    // and later becomes part of the value that flips Y.
    state.aq                =                  state.F | state.aj;
    // bL and bW both start as p & ~aj, and bs and ce hold p & aj. Each is then combined with
    // different terms, so the copies diverge.
    state.bL                =                  state.p & ~state.aj;
    state.bW                =                  state.p & ~state.aj;
    state.bs                =                  state.p & state.aj;
    state.bs                =                  state.F & ~state.bs;
    state.bD                =                  state.aj ^ state.bD;
    // bd = aj & ~x. aH keeps its p bits, and bq keeps the aj bits outside bd, which equals aj & x.
    // aO = bd ^ (p & ~bd), which equals bd | p.
    state.bd                =                  state.aj & ~state.x;
    state.aH                =                  state.p & state.bd;
    state.bq                =                  state.aj & ~state.bd;
    state.bk                =                  state.F & ~state.bq;
    state.aO                =                  state.p & ~state.bd;
    state.aO                =                  state.bd ^ state.aO;
    // ap = aj & x, the same bits as bq, and aJ = ap ^ p. aq then absorbs aJ, and aJ keeps only its
    // F bits.
    state.ap                =                  state.aj & state.x;
    state.aJ                =                  state.ap ^ state.p;
    state.aq                =                  state.aJ ^ state.aq;
    state.aJ                =                  state.aJ & state.F;
    // ce = p & aj here and waits until bW is recomputed. cg mixes in the entry value of bK before
    // being masked by h.
    state.ce                =                  state.p & state.aj;
    state.cg                =                  state.p & ~state.aj;
    state.cg                =                 state.cg & state.F;
    state.cg                =                  state.bK ^ state.cg;
    state.cg                =                  state.h & ~state.cg;
    // bK is rebuilt as bd ^ (p & ~aj) and reused below. bd is then reassigned to ap ^ (p & aj).
    state.bK                =                  state.p & ~state.aj;
    state.bK                =                  state.bd ^ state.bK;
    state.bd                =                  state.p & state.aj;
    state.bd                =                  state.ap ^ state.bd;
    // bm = bd & F, and aT = h & (bd ^ (bd & ~F)), which reduces to h & bd & F, so the bits of aT
    // lie within those of bm. The OR with N then sets aT wherever N is 1.
    state.bm                =                  state.bd & state.F;
    state.aT                =                  state.bd & ~state.F;
    state.aT                =                  state.bd ^ state.aT;
    state.aT                =                  state.h & state.aT;
    state.aT                =                  state.N | state.aT;
    // bd keeps p & aj only until bD is formed, then absorbs bD.
    state.bd                =                  state.p & state.aj;
    // bJ combines p & ~aj, ap, F, the entry value of bD and h. bD is reassigned to x ^ aj only
    // afterwards.
    state.bJ                =                  state.p & ~state.aj;
    state.bJ                =                  state.ap ^ state.bJ;
    state.bJ                =                 state.bJ & state.F;
    state.bJ                =                  state.bD ^ state.bJ;
    state.bJ                =                  state.h & state.bJ;
    // bD = x ^ aj. bd then becomes bK ^ ((bD ^ (p & aj)) & ~F), and ap becomes p & ~bD & F.
    state.bD                =                  state.x ^ state.aj;
    state.bd                =                  state.bD ^ state.bd;
    state.bd                =                 state.bd & ~state.F;
    state.bd                =                  state.bK ^ state.bd;
    state.ap                =                  state.p & ~state.bD;
    state.ap                =                 state.ap & state.F;
    // bL and bm accumulate bD, the masked bm, h and finally aq. This gives the bm that later
    // passes the N mask into Y.
    state.bL                =                  state.bD ^ state.bL;
    state.bm                =                  state.bL ^ state.bm;
    state.bm                =                  state.h & state.bm;
    state.bm                =                  state.aq ^ state.bm;
    // aJ absorbs bD and is folded into bG. aJ is then reused for aj & ~bg, with bg = T & D, and
    // held until the aR chain reaches it.
    state.aJ                =                  state.bD ^ state.aJ;
    state.bG                =                  state.aJ ^ state.bG;
    state.aJ                =                  state.aj & ~state.bg;
    // bD changes meaning again, to x & ~aj. aq, bW and bK are built from this value, and bq (aj &
    // x) flows into bK.
    state.bD                =                  state.x & ~state.aj;
    state.aq                =                  state.F & ~state.bD;
    state.aq                =                  state.bK ^ state.aq;
    state.aq                =                  state.h & state.aq;
    state.bW                =                  state.bD ^ state.bW;
    state.bK                =                  state.F & ~state.bW;
    state.bK                =                  state.bq ^ state.bK;
    state.aq                =                  state.bK ^ state.aq;
    // aq is cleared where N is 1, so at those bits the final XOR leaves bm unchanged. Y then flips
    // where the result is 1.
    state.aq                =                 state.aq & ~state.N;
    state.aq                =                  state.bm ^ state.aq;
    state.Y                 =                  state.aq ^ state.Y;
    // bW takes F & ~bW and aO (bd | p), and the result is XORed into cg. bW is then reset.
    state.bW                =                  state.F & ~state.bW;
    state.bW                =                  state.aO ^ state.bW;
    state.cg                =                  state.bW ^ state.cg;
    // bW = bD | aj, with bD = x & ~aj, equals x | aj. Example: x = 1010 and aj = 0110 give bW =
    // 1110.
    state.bW                =                  state.bD | state.aj;
    // ce, still p & aj, absorbs bW. bs, last F & ~(p & aj), absorbs ce before h, bk, N, bG and C
    // shape it. Where N is 1, the OR makes bs equal ~bG ^ C at that bit.
    state.ce                =                  state.bW ^ state.ce;
    state.bs                =                  state.ce ^ state.bs;
    state.bs                =                  state.h & state.bs;
    state.bs                =                  state.bk ^ state.bs;
    state.bs                =                  state.bs | state.N;
    state.bs                =                  state.bG ^ state.bs;
    state.bs                =                  state.bs ^ state.C;
    // aH, still p & bd from the aj block, absorbs bW and then ap. The result flows into bJ, and
    // the N mask and cg finish the value folded into ac.
    state.aH                =                  state.bW ^ state.aH;
    state.ap                =                  state.aH ^ state.ap;
    state.bJ                =                  state.ap ^ state.bJ;
    state.bJ                =                 state.bJ & ~state.N;
    state.bJ                =                  state.cg ^ state.bJ;
    state.ac                =                  state.bJ ^ state.ac;
    // bJ is rebuilt as h & ~(bD ^ (p & bD)), which equals h & ~(bD & ~p). It is then mixed with bd
    // and aT before G flips.
    state.bJ                =                  state.p & state.bD;
    state.bJ                =                  state.bD ^ state.bJ;
    state.bJ                =                  state.h & ~state.bJ;
    state.bJ                =                  state.bd ^ state.bJ;
    state.aT                =                  state.bJ ^ state.aT;
    state.G                 =                 state.aT ^ state.G;
    // be loses the E bits and takes ai, M, g and then at. The result flips ax, and ax in turn
    // flips ad.
    state.be                =                  state.be & ~state.E;
    state.be                =                  state.ai ^ state.be;
    state.be                =                 state.be & state.M;
    state.be                =                  state.g | state.be;
    state.be                =                 state.at ^ state.be;
    state.ax                =                  state.be ^ state.ax;
    state.ad                =                 state.ax ^ state.ad;
    // After ad changes, W loses every ad bit, and aN becomes ad & ~aN using its entry value.
    // Example: ad = 1100 and aN = 1010 give aN = 0100.
    state.W                 =                 state.W & ~state.ad;
    state.aN                =                  state.ad & ~state.aN;
    // ax is reused for M & ~(E | ai). an absorbs it and is masked by o before ah is mixed in and Z
    // flips.
    state.ax                =                  state.E | state.ai;
    state.ax                =                 state.M & ~state.ax;
    state.an                =                 state.ax ^ state.an;
    state.an                =                  state.o & state.an;
    state.an                =                 state.ah ^ state.an;
    state.Z                 =                 state.an ^ state.Z;
    // Z drives the next block together with f, B and br. bM takes Z by XOR and is held until it is
    // mixed into bJ.
    state.bM                =                  state.Z ^ state.bM;
    // an = f | Z gives ah = br | B | an. an is then widened by B and held until the bJ mix below.
    state.an                =                  state.f | state.Z;
    state.ah                =                  state.B | state.an;
    state.ah                =                 state.br | state.ah;
    state.an                =                  state.B | state.an;
    // ax = Z & ~f, and be, at and aT split it by B and br. aT = ax ^ B ^ br marks the bits where
    // an odd number of the three are set.
    state.ax                =                  state.Z & ~state.f;
    state.be                =                 state.ax & ~state.B;
    state.at                =                 state.ax & ~state.br;
    state.aT                =                 state.ax ^ state.B;
    state.aT                =                 state.aT ^ state.br;
    // bJ = Z & ~ax equals Z & f. Example: Z = 1110 and f = 0101 give ax = 1010 and bJ = 0100.
    state.bJ                =                  state.Z & ~state.ax;
    state.bd                =                 state.br | state.bJ;
    state.bd                =                  state.Z ^ state.bd;
    // bD is built from bJ, B, br and the entry value of cb. cb is read here before it is
    // reassigned to B | ax.
    state.bD                =                 state.bJ ^ state.B;
    state.bD                =                 state.bD & ~state.br;
    state.bD                =                 state.cb ^ state.bD;
    state.an                =                 state.bJ ^ state.an;
    state.an                =                 state.an & ~state.br;
    state.an                =                  state.Z ^ state.an;
    // bJ is reset to ax & ~B, and cb = B | ax flips ay. cb is then reused for Z & ~B.
    state.bJ                =                 state.ax & ~state.B;
    state.cb                =                  state.B | state.ax;
    state.ay                =                 state.cb ^ state.ay;
    state.cb                =                  state.Z & ~state.B;
    // cg = Z & f and ap = f ^ Z. aH = ap & ~B, mixed with cg, flips cf; aH is then recomputed from
    // the same ap & ~B with ax in place of cg.
    state.cg                =                  state.Z & state.f;
    state.ap                =                  state.f ^ state.Z;
    state.aH                =                 state.ap & ~state.B;
    state.aH                =                 state.cg ^ state.aH;
    state.cf                =                 state.aH ^ state.cf;
    state.aH                =                 state.ap & ~state.B;
    state.aH                =                 state.ax ^ state.aH;
    // cb absorbs ap, gains every bit of br, and then takes cg = ap ^ (B | ax), where ax is now f &
    // ~Z.
    state.cb                =                 state.ap ^ state.cb;
    state.cb                =                 state.br | state.cb;
    // ax = f & ~Z is the mirror of the earlier Z & ~f.
    state.ax                =                  state.f & ~state.Z;
    state.cg                =                  state.B | state.ax;
    state.cg                =                 state.ap ^ state.cg;
    state.cb                =                 state.cg ^ state.cb;
    // cg is rebuilt as f ^ (B | ax). This copy feeds bW and at.
    state.cg                =                  state.B | state.ax;
    state.cg                =                  state.f ^ state.cg;
    state.bW                =                 state.br | state.cg;
    state.at                =                 state.cg ^ state.at;
    // cg = ax | Z equals f | Z. bG = cg & ~B is formed three times with unchanged inputs, and each
    // copy is mixed with different terms: first bA and ah, then Z and bW, then ap and br.
    state.cg                =                 state.ax | state.Z;
    state.bG                =                 state.cg & ~state.B;
    state.bA                =                 state.bG ^ state.bA;
    state.ah                =                 state.bG ^ state.ah;
    state.bG                =                 state.cg & ~state.B;
    state.bG                =                  state.Z ^ state.bG;
    state.bW                =                 state.bG ^ state.bW;
    state.bG                =                 state.cg & ~state.B;
    state.bG                =                 state.ap ^ state.bG;
    state.bG                =                 state.br | state.bG;
    // bJ, formed as ax & ~B while ax was Z & ~f, absorbs cg and bG. bJ is then rebuilt from ax &
    // ~B using the new ax, ap, br and bM.
    state.bJ                =                 state.cg ^ state.bJ;
    state.bG                =                 state.bJ ^ state.bG;
    state.bJ                =                 state.ax & ~state.B;
    state.bJ                =                 state.ap ^ state.bJ;
    state.bJ                =                 state.br | state.bJ;
    state.bJ                =                 state.bM ^ state.bJ;
    // be, set from Z & ~f when ax held that value, absorbs the current ax (f & ~Z) and then br.
    state.be                =                 state.ax ^ state.be;
    state.be                =                 state.be ^ state.br;
    // b takes r & ~b with both entry values, and z takes b & ~z and then H & ~z, with H still at
    // its entry value. The chain flows through aC, al and aZ into m.
    state.b                 =                  state.r & ~state.b;
    state.z                 =                  state.b & ~state.z;
    state.z                 =                  state.H & ~state.z;
    state.aC                =                  state.z ^ state.aC;
    state.aC                =                 state.aC | state.al;
    state.aC                =                 state.aZ ^ state.aC;
    state.m                 =                 state.aC ^ state.m;
    // After m changes, it is combined with e, aX, K, bi, u, as, bQ and aU. e is read with its
    // entry value, because e flips only after the ab block.
    state.aC                =                  state.m & ~state.aX;
    state.aC                =                 state.aC & ~state.K;
    state.aZ                =                  state.m & state.e;
    state.aZ                =                  state.u ^ state.aZ;
    // z = e ^ m and H = K | (bi ^ (m & ~bi)). The inner expression equals m | bi.
    state.z                 =                  state.e ^ state.m;
    state.H                 =                  state.m & ~state.bi;
    state.H                 =                 state.bi ^ state.H;
    state.H                 =                  state.H | state.K;
    // b = as ^ (m & e) reads as before as is reassigned to bi ^ (m & ~bQ). r and the new as both
    // take that value ORed with K.
    state.b                 =                  state.m & state.e;
    state.b                 =                 state.as ^ state.b;
    state.as                =                  state.m & ~state.bQ;
    state.as                =                 state.bi ^ state.as;
    state.r                 =                 state.as | state.K;
    state.r                 =                  state.z ^ state.r;
    state.as                =                 state.as | state.K;
    state.as                =                  state.b ^ state.as;
    // The OR with C sets as wherever C is 1. as then absorbs ba before it is read against ag.
    state.as                =                 state.C | state.as;
    // b is recomputed twice more: first aU ^ (m & ~u), folded into H, then bQ ^ (m & ~e), folded
    // into ba after ba keeps only m & ba and gains the K bits.
    state.b                 =                  state.m & ~state.u;
    state.b                 =                 state.aU ^ state.b;
    state.H                 =                  state.b ^ state.H;
    state.ba                =                  state.m & state.ba;
    state.ba                =                  state.K | state.ba;
    state.b                 =                  state.m & ~state.e;
    state.b                 =                 state.bQ ^ state.b;
    state.ba                =                  state.b ^ state.ba;
    state.as                =                 state.ba ^ state.as;
    // bz = aX ^ (m & ~bz) flips aC, which already holds m & ~aX & ~K. bz is then rebuilt from m &
    // ~bQ, K, aZ and C, with r XORed in last.
    state.bz                =                  state.m & ~state.bz;
    state.bz                =                 state.aX ^ state.bz;
    state.aC                =                 state.bz ^ state.aC;
    state.bz                =                  state.m & ~state.bQ;
    state.bz                =                 state.bz & ~state.K;
    state.bz                =                 state.aZ ^ state.bz;
    // Clearing the C bits before the XOR means that wherever C is 1, bz equals r exactly.
    state.bz                =                 state.bz & ~state.C;
    state.bz                =                  state.r ^ state.bz;
    // bQ = bi ^ (m & bQ) is applied only after all reads of the entry bQ above. az then absorbs
    // it, gains the C bits and takes H.
    state.bQ                =                  state.m & state.bQ;
    state.bQ                =                 state.bi ^ state.bQ;
    state.az                =                 state.bQ ^ state.az;
    state.az                =                  state.C | state.az;
    state.az                =                  state.H ^ state.az;
    // H = as ^ (ag & ~az) decides how al flips. al then splits F and N into the values used by the
    // next thirty statements.
    state.H                 =                  state.ag & ~state.az;
    state.H                 =                 state.as ^ state.H;
    state.al                =                  state.H ^ state.al;
    // H is reused as F & ~al, and bi, r and aZ combine it with N and ad. Example: F = 1100 and al
    // = 1010 give H = 0100.
    state.H                 =                   state.F & ~state.al;
    state.bi                =                  state.N & ~state.H;
    state.r                 =                   state.H ^ state.N;
    state.r                 =                  state.r & ~state.ad;
    // aZ = H ^ ((N & H) & ~ad) equals H & ~(N & ~ad). It drops the H bits where N is 1 and ad is
    // 0.
    state.aZ                =                  state.N & state.H;
    state.aZ                =                 state.aZ & ~state.ad;
    state.aZ                =                   state.H ^ state.aZ;
    // aX = F & ~H equals F & al, the other half of F. ba = aX ^ (N & ~aX) equals aX | N.
    state.aX                =                   state.F & ~state.H;
    state.ba                =                  state.N & ~state.aX;
    state.ba                =                 state.aX ^ state.ba;
    // aX is reused for ad | (N & ~aX) and later absorbs bi. The b computed here is N & ~H.
    state.aX                =                  state.N & ~state.aX;
    state.aX                =                  state.ad | state.aX;
    state.b                 =                  state.N & ~state.H;
    // aU = al ^ F. z = H ^ (N & aU), bM = N & aU, ap = (aU ^ N) & ~ad, and bi absorbs aU before
    // flipping aX.
    state.aU                =                  state.al ^ state.F;
    state.z                 =                  state.N & state.aU;
    state.z                 =                   state.H ^ state.z;
    state.bM                =                  state.N & state.aU;
    state.ap                =                  state.aU ^ state.N;
    state.ap                =                 state.ap & ~state.ad;
    state.bi                =                  state.aU ^ state.bi;
    state.aX                =                  state.bi ^ state.aX;
    // aU = H ^ (N & ~aU) is folded into W, which was cleared on the ad bits after ad changed. W
    // then becomes V & ~W.
    state.aU                =                  state.N & ~state.aU;
    state.aU                =                   state.H ^ state.aU;
    state.W                 =                  state.aU ^ state.W;
    state.W                 =                  state.V & ~state.W;
    // aU is rebuilt as ad | (F ^ (N & al & F)) and then mixed with H, which by then holds N & ~al.
    state.aU                =                  state.al & state.F;
    state.aU                =                  state.N & state.aU;
    state.aU                =                   state.F ^ state.aU;
    state.aU                =                  state.ad | state.aU;
    state.H                 =                  state.N & ~state.al;
    state.aU                =                   state.H ^ state.aU;
    // bu loses every al bit and takes am, and m flips a second time where the result is 1.
    state.bu                =                 state.al & ~state.bu;
    state.bu                =                  state.am ^ state.bu;
    state.m                 =                 state.bu ^ state.m;
    // ci, last (ci & aL) ^ bm with the aS bits cleared and bH mixed in, loses the al bits and
    // takes aI. E then flips for the second time in this call; all earlier masks in the aj and Z
    // blocks used the E from the top.
    state.ci                =                 state.ci & ~state.al;
    state.ci                =                  state.aI ^ state.ci;
    state.E                 =                 state.ci ^ state.E;
    // ci is reused for al | F. bo flips with it, and bu, bo and am then combine ad, ba, bi and V.
    state.ci                =                  state.al | state.F;
    state.bo                =                 state.ci ^ state.bo;
    state.bu                =                  state.ad & ~state.bo;
    // bu = V & ~(ba ^ (ad & ~bo)). bo gains the ad bits only after this read.
    state.bu                =                  state.ba ^ state.bu;
    state.bu                =                  state.V & ~state.bu;
    state.bo                =                  state.ad | state.bo;
    state.am                =                  state.ad & ~state.ci;
    state.am                =                  state.bi ^ state.am;
    state.am                =                  state.V & state.am;
    // bi = N & al. bh loses the al bits and takes aI, and A flips where the result is 1.
    state.bi                =                  state.N & state.al;
    state.bh                =                  state.al & ~state.bh;
    state.bh                =                  state.aI ^ state.bh;
    state.A                 =                  state.bh ^ state.A;
    state.bh                =                  state.Y & state.A;
    state.aI                =                   state.I ^ state.A;
    state.H                 =                   state.I & state.A;
    state.cg                =                   state.I & ~state.A;
    state.bk                =                  state.A | state.cg;
    state.ce                =                  state.A & ~state.I;
    state.aO                =                  state.A | state.I;
    // aq = al ^ (N & ~al) equals al | N, and bm keeps its bits outside ad. Example: al = 1010 and
    // N = 0110 give aq = 1110.
    state.aq                =                  state.N & ~state.al;
    state.aq                =                  state.al ^ state.aq;
    state.bm                =                 state.aq & ~state.ad;
    // cc keeps its al bits and takes s, and O flips where the result is 1.
    state.cc                =                  state.al & state.cc;
    state.cc                =                   state.s ^ state.cc;
    state.O                 =                  state.cc ^ state.O;
    // bt flips with al and then flips aN (ad & ~aN from earlier) and ap. ap is masked by V and
    // mixed with aN.
    state.bt                =                  state.al ^ state.bt;
    state.aN                =                  state.bt ^ state.aN;
    state.ap                =                  state.bt ^ state.ap;
    state.ap                =                  state.V & state.ap;
    state.ap                =                  state.aN ^ state.ap;
    // aN is reused as al & ~F. bM, r and W absorb it in sequence, so W now includes its earlier V
    // & ~W value.
    state.aN                =                  state.al & ~state.F;
    state.bM                =                  state.aN ^ state.bM;
    state.r                 =                  state.bM ^ state.r;
    state.W                 =                   state.r ^ state.W;
    // bv takes aN, loses the ad bits, takes z, is masked by V, takes aZ and then gains every aL
    // bit. i flips with bv ^ bi.
    state.bv                =                  state.aN ^ state.bv;
    state.bv                =                 state.bv & ~state.ad;
    state.bv                =                   state.z ^ state.bv;
    state.bv                =                  state.V & state.bv;
    state.bv                =                  state.aZ ^ state.bv;
    // The OR with aL forces bv to 1 wherever aL is set, so at those bits i flips exactly where bi
    // is 0.
    state.bv                =                  state.aL | state.bv;
    state.bi                =                  state.aN ^ state.bi;
    state.bi                =                  state.V & ~state.bi;
    state.bi                =                  state.aX ^ state.bi;
    state.bv                =                  state.bi ^ state.bv;
    state.i                 =                  state.bv ^ state.i;
    // bv = aN ^ (N & aN) equals aN & ~N. bu absorbs the masked value and, after the aL bits are
    // cleared, takes W and ag.
    state.bv                =                  state.N & state.aN;
    state.bv                =                  state.aN ^ state.bv;
    state.bv                =                 state.bv & ~state.ad;
    state.bv                =                  state.ci ^ state.bv;
    state.bu                =                  state.bv ^ state.bu;
    state.bu                =                 state.bu & ~state.aL;
    state.bu                =                   state.W ^ state.bu;
    state.bu                =                  state.bu ^ state.ag;
    // b absorbs aN and flips bm, and bm flips am. aN is then widened by F and used to build a
    // fresh bm.
    state.b                 =                  state.aN ^ state.b;
    state.bm                =                   state.b ^ state.bm;
    state.am                =                  state.bm ^ state.am;
    state.aN                =                   state.F | state.aN;
    // bm = aU ^ (V & ~(aq ^ ((aN ^ N) & ~ad))). The aL bits are then set and ap is mixed in, and
    // ai flips where the result is 1.
    state.bm                =                  state.aN ^ state.N;
    state.bm                =                 state.bm & ~state.ad;
    state.bm                =                  state.aq ^ state.bm;
    state.bm                =                  state.V & ~state.bm;
    state.bm                =                  state.aU ^ state.bm;
    state.bm                =                  state.aL | state.bm;
    state.bm                =                  state.ap ^ state.bm;
    // The new ai and E give masks used through the rest of the method. bm = ai ^ (E | ai) equals E
    // & ~ai, and ap, aq and W all take ai & ~E, so they start equal.
    state.ai                =                  state.bm ^ state.ai;
    state.bm                =                  state.E | state.ai;
    state.bm                =                  state.ai ^ state.bm;
    state.ap                =                  state.ai & ~state.E;
    state.aU                =                  state.ai & ~state.bs;
    state.aq                =                  state.ai & ~state.E;
    state.b                 =                  state.E | state.ai;
    state.W                 =                  state.ai & ~state.E;
    // aN is narrowed to N & aN, mixed with ci, and used twice: bo flips with it and is masked by
    // V, then aN gains the ad bits and takes ba before bo absorbs it.
    state.aN                =                  state.N & state.aN;
    state.aN                =                  state.ci ^ state.aN;
    state.bo                =                  state.aN ^ state.bo;
    state.bo                =                  state.V & state.bo;
    state.aN                =                  state.ad | state.aN;
    state.aN                =                  state.ba ^ state.aN;
    state.bo                =                  state.aN ^ state.bo;
    // Clearing the aL bits before the XOR makes bo equal am wherever aL is 1. k flips where bo is
    // 1.
    state.bo                =                 state.bo & ~state.aL;
    state.bo                =                  state.am ^ state.bo;
    state.k                 =                  state.bo ^ state.k;
    // az loses every ag bit, takes as, and ab flips with it. az is then reused for (D ^ ab) & ~L.
    state.az                =                  state.az & ~state.ag;
    state.az                =                  state.as ^ state.az;
    state.ab                =                  state.az ^ state.ab;
    state.az                =                   state.D ^ state.ab;
    // From here ab, D, T, L, aj and h combine repeatedly. bg = T & D, bP = D & ~T and aR = T & ~D,
    // formed earlier, are reused unchanged.
    state.az                =                  state.az & ~state.L;
    // as = ab & bg & ~L, which equals ab & T & D & ~L.
    state.as                =                  state.ab & state.bg;
    state.as                =                  state.as & ~state.L;
    // bo = (aA ^ (ab & bP)) & ~L, where aA is T ^ D from after D was updated.
    state.bo                =                  state.ab & state.bP;
    state.bo                =                  state.aA ^ state.bo;
    state.bo                =                 state.bo & ~state.L;
    // am = aA ^ (ab & aA) equals aA & ~ab. Example: aA = 1100 and ab = 1010 give am = 0100.
    state.am                =                  state.ab & state.aA;
    state.am                =                  state.aA ^ state.am;
    // aN = ab & ~D & L, later combined with z and aj. ba is formed twice as ab & ~T with unchanged
    // inputs, first for bj and then for bo.
    state.aN                =                  state.ab & ~state.D;
    state.aN                =                 state.aN & state.L;
    state.ba                =                  state.ab & ~state.T;
    state.bj                =                  state.ba ^ state.bj;
    state.bj                =                  state.aj & state.bj;
    state.ba                =                  state.ab & ~state.T;
    state.ba                =                  state.aQ ^ state.ba;
    state.bo                =                  state.ba ^ state.bo;
    state.bj                =                  state.bo ^ state.bj;
    // The OR with h forces bj to 1 wherever h is set. bj then takes ba, and c flips where the
    // result is 1.
    state.bj                =                  state.bj | state.h;
    // bo is reused for aR ^ ab ^ L and held until bP is updated. ba is rebuilt as D ^ (ab & ~D),
    // which equals ab | D.
    state.bo                =                  state.aR ^ state.ab;
    state.bo                =                  state.bo ^ state.L;
    state.ba                =                  state.ab & ~state.D;
    state.ba                =                   state.D ^ state.ba;
    // ci = aA ^ (ba & ~L). ba then gains the L bits, takes ab, is masked by aj and takes ci.
    state.ci                =                  state.ba & ~state.L;
    state.ci                =                  state.aA ^ state.ci;
    state.ba                =                  state.L | state.ba;
    state.ba                =                  state.ab ^ state.ba;
    state.ba                =                  state.aj & state.ba;
    state.ba                =                  state.ci ^ state.ba;
    state.bj                =                  state.ba ^ state.bj;
    state.c                 =                  state.bj ^ state.c;
    // After c flips, bj, ba and bv all start as c & ~bT. bv then becomes c ^ that value, which
    // equals c & bT.
    state.bj                =                  state.c & ~state.bT;
    state.ba                =                  state.c & ~state.bT;
    // ci = k | (cg & c), with cg = I & ~A. bi = aI & ~c and aX = c & ~ce & ~k.
    state.ci                =                  state.cg & state.c;
    state.ci                =                   state.k | state.ci;
    state.bv                =                  state.c & ~state.bT;
    state.bv                =                   state.c ^ state.bv;
    state.bi                =                  state.aI & ~state.c;
    state.aX                =                  state.c & ~state.ce;
    state.aX                =                 state.aX & ~state.k;
    // aZ = bg ^ (ab & ~D), and av takes it masked by aj. aZ is then rebuilt as aA ^ (ab & bg).
    state.aZ                =                  state.ab & ~state.D;
    state.aZ                =                  state.bg ^ state.aZ;
    state.av                =                  state.aZ ^ state.av;
    state.av                =                  state.aj & state.av;
    state.aZ                =                  state.ab & state.bg;
    state.aZ                =                  state.aA ^ state.aZ;
    // z = ab & T flips aN, which is masked by aj, takes as and gains the h bits. z is then widened
    // by L and takes am before av absorbs it.
    state.z                 =                  state.ab & state.T;
    state.aN                =                   state.z ^ state.aN;
    state.aN                =                  state.aj & state.aN;
    state.aN                =                  state.as ^ state.aN;
    state.aN                =                   state.h | state.aN;
    state.z                 =                  state.L | state.z;
    state.z                 =                  state.am ^ state.z;
    state.av                =                   state.z ^ state.av;
    // aR = D ^ (ab & aR), with aR still T & ~D. ar absorbs it and becomes aj & ~ar.
    state.aR                =                  state.ab & state.aR;
    state.aR                =                   state.D ^ state.aR;
    state.ar                =                  state.aR ^ state.ar;
    state.ar                =                  state.aj & ~state.ar;
    // bP (D & ~T) takes ab. aR is rebuilt from ab & ~bg, bN (T & ~D), L and aZ, and flows through
    // aJ and aN into e.
    state.bP                =                  state.bP ^ state.ab;
    state.aR                =                  state.ab & ~state.bg;
    state.aR                =                  state.bN ^ state.aR;
    state.aR                =                 state.L & ~state.aR;
    state.aR                =                  state.aZ ^ state.aR;
    state.aJ                =                  state.aR ^ state.aJ;
    state.aN                =                  state.aJ ^ state.aN;
    state.e                 =                  state.aN ^ state.e;
    // After e flips, aN is reset to m & e, and e, A and Y produce a family of masks. bN = e & ~A,
    // and z = e & ~bN, which equals e & A.
    state.aN                =                  state.m & state.e;
    state.aJ                =                  state.e & state.A;
    state.aR                =                   state.Y & state.aJ;
    state.bh                =                  state.aJ ^ state.bh;
    state.bN                =                  state.e & ~state.A;
    state.z                 =                  state.e & ~state.bN;
    // am, as, r, bM, bt and cc all take Y with z or bN. r, bM, bt and cc all start as Y & bN, and
    // each then gains a different term.
    state.am                =                   state.Y & ~state.z;
    state.as                =                   state.Y & ~state.bN;
    state.r                 =                   state.Y & state.bN;
    state.bM                =                   state.Y & state.bN;
    state.bt                =                   state.Y & state.bN;
    state.bt                =                   state.A ^ state.bt;
    state.aR                =                  state.bN ^ state.aR;
    state.cc                =                   state.Y & state.bN;
    // bN = A ^ (Y & ~bN), with bN = e & ~A on the right. Example: A = 0011, e = 0101 and Y = 1111
    // give bN = 0100, Y & ~bN = 1011, and the new bN = 1000.
    state.bN                =                   state.Y & ~state.bN;
    state.bN                =                   state.A ^ state.bN;
    // s = e ^ (Y & ~e) equals e | Y. bK = A ^ e then shapes as, bq and aJ.
    state.s                 =                   state.Y & ~state.e;
    state.s                 =                   state.e ^ state.s;
    state.bK                =                   state.A ^ state.e;
    state.as                =                  state.bK ^ state.as;
    state.bq                =                   state.Y & ~state.bK;
    state.bq                =                  state.aJ ^ state.bq;
    state.aJ                =                   state.Y & state.bK;
    state.aJ                =                   state.z ^ state.aJ;
    // z becomes A | e; cc and am absorb it, and aB = z ^ (Y & ~e). z then becomes A & ~e and feeds
    // bR, bM and bH.
    state.z                 =                   state.A | state.e;
    state.cc                =                   state.z ^ state.cc;
    state.am                =                   state.z ^ state.am;
    state.bL                =                   state.Y & ~state.e;
    state.bL                =                  state.bK ^ state.bL;
    state.aB                =                   state.Y & ~state.e;
    state.aB                =                   state.z ^ state.aB;
    state.z                 =                   state.A & ~state.e;
    state.bR                =                   state.Y & state.z;
    state.bM                =                   state.z ^ state.bM;
    // bH = z | e with z = A & ~e, which equals A | e. by and bB both start as Y & bH and take bK
    // and A.
    state.bH                =                   state.z | state.e;
    state.by                =                   state.Y & state.bH;
    state.by                =                  state.bK ^ state.by;
    state.bB                =                   state.Y & state.bH;
    state.bB                =                   state.A ^ state.bB;
    // bY = aZ ^ (L | (aA ^ (ab & ~aQ))). ar absorbs it, loses the h bits and takes av, and q flips
    // where the result is 1.
    state.bY                =                  state.ab & ~state.aQ;
    state.bY                =                  state.aA ^ state.bY;
    state.bY                =                 state.L | state.bY;
    state.bY                =                  state.aZ ^ state.bY;
    state.ar                =                  state.bY ^ state.ar;
    state.ar                =                  state.ar & ~state.h;
    state.ar                =                  state.av ^ state.ar;
    state.q                 =                  state.ar ^ state.q;
    // After q flips, ar = G ^ (q & ~G) equals q | G, av = q & ~G, bY = G ^ q and aZ = q & G.
    state.ar                =                  state.q & ~state.G;
    state.ar                =                   state.G ^ state.ar;
    state.av                =                  state.q & ~state.G;
    state.bY                =                   state.G ^ state.q;
    state.aZ                =                  state.q & state.G;
    // aQ = bg ^ (ab & ~aQ), and az absorbs it, so az, last (D ^ ab) & ~L, includes that term
    // before aj splits it.
    state.aQ                =                  state.ab & ~state.aQ;
    state.aQ                =                  state.bg ^ state.aQ;
    state.az                =                  state.aQ ^ state.az;
    state.aQ                =                  state.aj & ~state.az;
    state.aQ                =                  state.bo ^ state.aQ;
    state.az                =                  state.aj & state.az;
    // bo is reused for bP ^ ((T ^ ab) & ~L), where bP is the D & ~T value already XORed with ab.
    state.bo                =                   state.T ^ state.ab;
    state.bo                =                 state.bo & ~state.L;
    state.bo                =                  state.bP ^ state.bo;
    // az loses the h bits before aQ is XORed in, so wherever h is 1 the value that flips w is
    // exactly aQ.
    state.az                =                  state.bo ^ state.az;
    state.az                =                 state.az & ~state.h;
    state.az                =                  state.aQ ^ state.az;
    state.w                 =                  state.az ^ state.w;
    // With w and ai updated, masks are taken from w, ai and E and stored in the state: az = ai |
    // w, bo = w & ai and aE = w ^ ai.
    state.az                =                  state.ai | state.w;
    // W absorbs az. aQ = E | (az & ~ai), which equals E | (w & ~ai).
    state.W                 =                  state.az ^ state.W;
    state.aQ                =                  state.az & ~state.ai;
    state.aQ                =                   state.E | state.aQ;
    state.bo                =                  state.w & state.ai;
    // bP = az ^ (E | bo) and bg = E | bo. aA = ai & ~bo equals ai & ~w, and bC = aA ^ E.
    state.bP                =                   state.E | state.bo;
    state.bP                =                  state.az ^ state.bP;
    state.bg                =                   state.E | state.bo;
    state.aA                =                  state.ai & ~state.bo;
    state.bC                =                  state.aA ^ state.E;
    // aq, which held ai & ~E, absorbs w. aD = bo ^ (E | aE) and aY = az ^ (aE & ~E).
    state.aq                =                   state.w ^ state.aq;
    state.aE                =                   state.w ^ state.ai;
    state.aD                =                   state.E | state.aE;
    state.aD                =                  state.bo ^ state.aD;
    state.aY                =                  state.aE & ~state.E;
    state.aY                =                  state.az ^ state.aY;
    // az is reused for w & ~ai, and bg absorbs it. ae, bp and az all take az & ~E, so they start
    // equal before ae takes ai and az takes aE.
    state.az                =                   state.w & ~state.ai;
    state.bg                =                  state.az ^ state.bg;
    state.ae                =                  state.az & ~state.E;
    state.ae                =                  state.ai ^ state.ae;
    state.bp                =                  state.az & ~state.E;
    state.az                =                  state.az & ~state.E;
    state.az                =                  state.aE ^ state.az;
    // aK takes bQ, gains the C bits and takes aC. aC = bz ^ (ag & ~aK), and X flips where the
    // result is 1.
    state.aK                =                  state.bQ ^ state.aK;
    state.aK                =                   state.C | state.aK;
    state.aK                =                  state.aC ^ state.aK;
    state.aC                =                  state.ag & ~state.aK;
    state.aC                =                  state.bz ^ state.aC;
    state.X                 =                  state.aC ^ state.X;
    // The new X masks the values held since the aS block. bI, au, bU, bO, aw, bZ, n and bV each
    // have the X bits set or cleared and are mixed with a stored term, and several then take the
    // bE bits.
    state.bI                =                   state.X | state.bI;
    state.bI                =                  state.aV ^ state.bI;
    // bI = bE | (aV ^ (X | bI)), where aV is still d | bB, so this bI is 1 wherever bE is 1.
    state.bI                =                  state.bE | state.bI;
    state.au                =                   state.X | state.au;
    state.au                =                  state.bx ^ state.au;
    // bU = ((X | bU) ^ ao) & ~bE, using the ao formed from d & ~aS and bJ.
    state.bU                =                   state.X | state.bU;
    state.bU                =                  state.ao ^ state.bU;
    state.bU                =                 state.bU & ~state.bE;
    // bO, last bH ^ af from the aS block, loses the X bits and takes aW. aw = bO ^ (bE | (bc ^ (X
    // | aw))), and o flips where the result is 1.
    state.bO                =                  state.bO & ~state.X;
    state.bO                =                  state.aW ^ state.bO;
    state.aw                =                   state.X | state.aw;
    state.aw                =                  state.bc ^ state.aw;
    state.aw                =                  state.bE | state.aw;
    state.aw                =                  state.bO ^ state.aw;
    state.o                 =                  state.aw ^ state.o;
    // aw and bO are reused with the new o: aw = o | E and bO = b & ~o, where b is E | ai.
    state.aw                =                   state.o | state.E;
    state.bO                =                   state.b & ~state.o;
    // bZ = ch ^ (X | bZ), and bI absorbs it, so a flips by bI ^ bZ. The new a then splits ac, G, i
    // and E.
    state.bZ                =                   state.X | state.bZ;
    state.bZ                =                  state.ch ^ state.bZ;
    state.bI                =                  state.bZ ^ state.bI;
    state.a                 =                  state.bI ^ state.a;
    // bI = i & ~(G & ~a). bZ, ch, ao, bx and aV all take ac & ~a, while bc and aW take ac & a.
    state.bI                =                  state.G & ~state.a;
    state.bI                =                   state.i & ~state.bI;
    state.bZ                =                  state.ac & ~state.a;
    state.ch                =                  state.ac & ~state.a;
    state.bc                =                  state.ac & state.a;
    state.aW                =                  state.ac & state.a;
    state.aW                =                   state.E & ~state.aW;
    state.ao                =                  state.ac & ~state.a;
    // av (q & ~G) keeps only its a bits, bY (G ^ q) loses its a bits, and bx is narrowed to ac &
    // ~a & E.
    state.av                =                   state.a & state.av;
    state.bY                =                  state.bY & ~state.a;
    state.bx                =                  state.ac & ~state.a;
    state.bx                =                  state.bx & state.E;
    state.aV                =                  state.ac & ~state.a;
    // n loses the X bits, takes bX (the by-based value from the aS block), gains the bE bits and
    // takes au. K flips where the result is 1.
    state.n                 =                   state.n & ~state.X;
    state.n                 =                  state.bX ^ state.n;
    state.n                 =                  state.bE | state.n;
    state.n                 =                  state.au ^ state.n;
    state.K                 =                   state.n ^ state.K;
    // bV, held as d | aS | af, loses the X bits, takes bw and flips bU, and bb flips with bU.
    state.bV                =                  state.bV & ~state.X;
    state.bV                =                  state.bw ^ state.bV;
    state.bU                =                  state.bV ^ state.bU;
    state.bb                =                  state.bU ^ state.bb;
    // With bb updated, bb is combined with the masks taken from A and I (ce, I, bk, aO, aI) and
    // with c and k. Each result keeps or clears the c bits, and many then the k bits.
    state.bU                =                  state.bb & state.ce;
    state.bU                =                 state.bU & ~state.c;
    state.bV                =                  state.ce ^ state.bb;
    state.bV                =                   state.c | state.bV;
    // bw = H ^ (bb & I), with H = I & A. H is then reused for bw & ~c.
    state.bw                =                  state.bb & state.I;
    state.bw                =                   state.H ^ state.bw;
    state.H                 =                  state.bw & ~state.c;
    // n = c | (bb & bk), where bk = A | I. au = aI ^ (bb & ~aO), with aO = A | I, and au then
    // flips bi.
    state.n                 =                  state.bb & state.bk;
    state.n                 =                   state.c | state.n;
    state.au                =                  state.bb & ~state.aO;
    state.au                =                  state.aI ^ state.au;
    state.bi                =                  state.au ^ state.bi;
    // Clearing the k bits before the XOR means bi equals bU wherever k is 1.
    state.bi                =                  state.bi & ~state.k;
    state.bi                =                 state.bU ^ state.bi;
    // bU is reset twice. First aI ^ (bb & ~I) is folded into n; then bU becomes c | (I ^ (bb &
    // I)), where I ^ (bb & I) equals I & ~bb.
    state.bU                =                  state.bb & ~state.I;
    state.bU                =                  state.aI ^ state.bU;
    state.n                 =                  state.bU ^ state.n;
    state.bU                =                  state.bb & state.I;
    state.bU                =                   state.I ^ state.bU;
    state.bU                =                   state.c | state.bU;
    // cg (I & ~A) keeps only its bb bits and flips bV, which then gains the k bits. cg is rebuilt
    // from bb & I, ce, c, bw and k, and finally takes n.
    state.cg                =                  state.bb & state.cg;
    state.bV                =                  state.cg ^ state.bV;
    state.bV                =                 state.bV | state.k;
    state.cg                =                  state.bb & state.I;
    state.cg                =                  state.ce ^ state.cg;
    state.cg                =                  state.cg & ~state.c;
    state.cg                =                  state.bw ^ state.cg;
    state.cg                =                 state.cg & ~state.k;
    state.cg                =                   state.n ^ state.cg;
    // n becomes k & (c | bb). bw = I ^ (bb & ~aI) is then widened by c into bX and reused in aC.
    state.n                 =                   state.c | state.bb;
    state.n                 =                   state.k & state.n;
    state.bw                =                  state.bb & ~state.aI;
    state.bw                =                   state.I ^ state.bw;
    state.bX                =                   state.c | state.bw;
    // aC = bw ^ (c | (bb & ~I)). aO = ce ^ (bb & ~aO), with aO still A | I.
    state.aC                =                  state.bb & ~state.I;
    state.aC                =                   state.c | state.aC;
    state.aC                =                  state.bw ^ state.aC;
    state.aO                =                  state.bb & ~state.aO;
    state.aO                =                  state.ce ^ state.aO;
    // bw = au ^ (c | (A ^ (bb & ce))) flips aX. bw is then rebuilt as aI ^ (bb & ~A).
    state.bw                =                  state.bb & state.ce;
    state.bw                =                   state.A ^ state.bw;
    state.bw                =                   state.c | state.bw;
    state.bw                =                  state.au ^ state.bw;
    state.aX                =                  state.bw ^ state.aX;
    state.bw                =                  state.bb & ~state.A;
    state.bw                =                  state.aI ^ state.bw;
    // bU absorbs bw and is folded into n before the k bits are set and aC is taken. H absorbs bw,
    // gains the k bits and takes aO.
    state.bU                =                  state.bw ^ state.bU;
    state.n                 =                  state.bU ^ state.n;
    state.bU                =                   state.k | state.bU;
    state.bU                =                  state.aC ^ state.bU;
    state.H                 =                  state.bw ^ state.H;
    state.H                 =                   state.H | state.k;
    state.H                 =                  state.aO ^ state.H;
    // aO is rebuilt as (I ^ (bb & ~ce)) & ~c and flips bV. bk = ce ^ (bb & bk) flips bX, and ci
    // absorbs bX.
    state.aO                =                  state.bb & ~state.ce;
    state.aO                =                   state.I ^ state.aO;
    state.aO                =                  state.aO & ~state.c;
    state.bV                =                  state.aO ^ state.bV;
    state.bk                =                  state.bb & state.bk;
    state.bk                =                  state.ce ^ state.bk;
    state.bX                =                  state.bk ^ state.bX;
    state.ci                =                  state.bX ^ state.ci;
    // ag = bz ^ (aK & ~ag) reads the entry value of ag, and J flips where the result is 1. The new
    // J then masks cf, an, ax, aT, cb, bA and ay.
    state.ag                =                  state.aK & ~state.ag;
    state.ag                =                  state.bz ^ state.ag;
    state.J                 =                  state.ag ^ state.J;
    // cf = R & (bD ^ (J | cf)). cb is then mixed in, and g flips with the combined value.
    state.cf                =                   state.J | state.cf;
    state.cf                =                  state.bD ^ state.cf;
    state.cf                =                 state.cf & state.R;
    state.an                =                 state.an & ~state.J;
    state.an                =                  state.be ^ state.an;
    state.ax                =                   state.J | state.ax;
    state.ax                =                  state.aT ^ state.ax;
    // aT = t & ~J and be = t & ~aT, which equals t & J. bD, ag and be then combine it with d, B
    // and af.
    state.aT                =                   state.t & ~state.J;
    state.be                =                   state.t & ~state.aT;
    state.bD                =                   state.d | state.be;
    state.ag                =                   state.B | state.be;
    state.be                =                   state.B | state.be;
    state.be                =                  state.af & state.be;
    // bz = af & (aT ^ (aT & ~B)) reduces to af & aT & B.
    state.bz                =                  state.aT & ~state.B;
    state.bz                =                  state.aT ^ state.bz;
    state.bz                =                  state.af & state.bz;
    state.cb                =                 state.cb & ~state.J;
    state.cb                =                  state.bW ^ state.cb;
    state.cf                =                  state.cb ^ state.cf;
    state.g                 =                  state.cf ^ state.g;
    // After g flips, cf = bs ^ (g | bs) equals g & ~bs. cb and cf both keep its ai bits, so they
    // hold the same value.
    state.cf                =                   state.g | state.bs;
    state.cf                =                  state.bs ^ state.cf;
    state.cb                =                  state.cf & state.ai;
    state.cf                =                  state.cf & state.ai;
    // bW = aa & ~(ai & ~g). aK = g | bs gives bX = aK & ~ai, and aK is then widened by ai.
    state.bW                =                  state.ai & ~state.g;
    state.bW                =                  state.aa & ~state.bW;
    state.aK                =                   state.g | state.bs;
    state.bX                =                  state.aK & ~state.ai;
    state.aK                =                   state.ai | state.aK;
    // bk = af & (J ^ B). ce is built from J & ~B, t, af, d and bz, and finally loses every l bit.
    state.bk                =                   state.J ^ state.B;
    state.bk                =                  state.af & state.bk;
    state.ce                =                   state.J & ~state.B;
    state.ce                =                   state.t ^ state.ce;
    state.ce                =                  state.af & ~state.ce;
    state.ce                =                   state.t ^ state.ce;
    state.ce                =                   state.d | state.ce;
    state.ce                =                  state.bz ^ state.ce;
    state.ce                =                 state.ce & ~state.l;
    // bA gains the J bits, takes ah, becomes R & ~bA and takes an. bF flips with the result, and
    // the new bF masks bV, aX, bi, H and bv.
    state.bA                =                   state.J | state.bA;
    state.bA                =                  state.ah ^ state.bA;
    state.bA                =                   state.R & ~state.bA;
    state.bA                =                  state.an ^ state.bA;
    state.bF                =                  state.bA ^ state.bF;
    // Clearing the bF bits before the XOR makes bV equal n wherever bF is 1. N flips with bV.
    state.bV                =                  state.bV & ~state.bF;
    state.bV                =                   state.n ^ state.bV;
    state.N                 =                  state.bV ^ state.N;
    // aX loses the bF bits and takes ci, and T flips with it, so T changes twice in one call: once
    // at the top and again here.
    state.aX                =                 state.aX & ~state.bF;
    state.aX                =                  state.ci ^ state.aX;
    state.T                 =                  state.aX ^ state.T;
    // aX is reused for c & ~bF. bi gains the bF bits and takes cg, and bE flips with the result.
    state.aX                =                  state.c & ~state.bF;
    state.bi                =                   state.bF | state.bi;
    state.bi                =                  state.cg ^ state.bi;
    state.bE                =                  state.bi ^ state.bE;
    // H = R ^ (bU ^ (bF | H)). Wherever bF is 1, this becomes R ^ ~bU.
    state.H                 =                   state.bF | state.H;
    state.H                 =                  state.bU ^ state.H;
    state.H                 =                   state.H ^ state.R;
    // bv, which holds c & bT, loses the bF bits. ay gains the J bits, takes bd and keeps only its
    // R bits.
    state.bv                =                  state.bv & ~state.bF;
    state.ay                =                   state.J | state.ay;
    state.ay                =                  state.bd ^ state.ay;
    state.ay                =                 state.ay & state.R;
    // bd = J ^ t flips cd. bU = af ^ cd, and cd then gains the af bits.
    state.bd                =                   state.J ^ state.t;
    state.cd                =                  state.bd ^ state.cd;
    state.bU                =                  state.cd ^ state.af;
    state.cd                =                  state.af | state.cd;
    // bi = J & ~t flips aP and feeds cg = bi ^ B ^ af. be, ci, bV, ag and n then combine bi with
    // B, af, aT and d.
    state.bi                =                   state.J & ~state.t;
    state.cg                =                  state.bi ^ state.B;
    state.cg                =                  state.cg ^ state.af;
    state.aP                =                  state.bi ^ state.aP;
    state.be                =                  state.aP ^ state.be;
    state.be                =                 state.be & ~state.d;
    state.ci                =                  state.bi & ~state.B;
    state.bV                =                  state.bi & ~state.B;
    state.bV                =                  state.aT ^ state.bV;
    // ag, last B | (t & J), takes bi. n = bV ^ (af & ~ag) flips be, and ag is then narrowed to its
    // af bits.
    state.ag                =                  state.bi ^ state.ag;
    state.n                 =                  state.af & ~state.ag;
    state.n                 =                  state.bV ^ state.n;
    state.be                =                   state.n ^ state.be;
    state.ag                =                  state.af & state.ag;
    // n = J & ~B is built twice with unchanged inputs. The first copy takes aT and flips bk, which
    // then loses the d bits; the second becomes af & ~n.
    state.n                 =                   state.J & ~state.B;
    state.n                 =                  state.aT ^ state.n;
    state.bk                =                   state.n ^ state.bk;
    state.bk                =                 state.bk & ~state.d;
    state.n                 =                   state.J & ~state.B;
    state.n                 =                  state.af & ~state.n;
    // bV = aT ^ (B | J) and bA = bV | af. Like the other values computed in this last stretch,
    // these stay in the shared state when the method returns.
    state.bV                =                   state.B | state.J;
    state.bV                =                  state.aT ^ state.bV;
    state.bA                =                  state.bV | state.af;
  }
}
