/*
 * Holds fixed tables of ids as int arrays, each paired with int constants that name positions
 * inside one of those arrays. Code that reads values by position from a table uses the matching
 * constant to pick an entry, so the only link between an array and its constants is that they sit
 * next to each other and each constant's value equals the position it names. Many arrays have no
 * constants after them, and some constant runs skip positions. A constant is meaningful only for
 * the array it follows: the same id often sits at different positions in different arrays.
 */
package app.ui.res;

/**
 * Made only of public static final fields. The int constants are compile-time constants, so Java
 * inlines them into any class that uses them; changing one here means rebuilding those users too.
 * The arrays are read by reference, so reordering or inserting an entry changes what every later
 * position holds and silently breaks the constants that follow.
 */
public final class ResourceIds {

  // Styleable attribute arrays, each followed by the indices of its attributes.
  public static final int[] a = {
      2130903098,
      2130903105,
      2130903106,
      2130903237,
      2130903238,
      2130903239,
      2130903240,
      2130903241,
      2130903242,
      2130903268,
      2130903277,
      2130903278,
      2130903297,
      2130903388,
      2130903394,
      2130903400,
      2130903401,
      2130903404,
      2130903416,
      2130903431,
      2130903535,
      2130903569,
      2130903601,
      2130903608,
      2130903609,
      2130903687,
      2130903690,
      2130903772,
      2130903783};

  /**
   * Single entry, so 0 is its only valid position. The same id is also the first entry of E1 and
   * of T0.
   */
  public static final int[] b = {
      16842931};

  /**
   * Single entry. Its id sits at position 0 in R but at position 3 in b6, so the same id needs a
   * different index in each table.
   */
  public static final int[] c = {
      16843071};

  /**
   * Has no entries, so its length is 0 and no position in it is valid.
   */
  public static final int[] d = {};

  /**
   * Every entry except 2130903204 also appears in a, at different positions: 2130903388 is index 3
   * here but index 13 in a, and 2130903783 is index 5 here but index 28 in a.
   */
  public static final int[] e = {
      2130903098,
      2130903105,
      2130903204,
      2130903388,
      2130903690,
      2130903783};

  public static final int[] f = {
      2130903317,
      2130903418};

  /**
   * Eight entries with no position constants after them.
   */
  public static final int[] g = {
      16842994,
      2130903150,
      2130903151,
      2130903524,
      2130903525,
      2130903566,
      2130903652,
      2130903654};

  /**
   * Same six ids in the same order as S3, but stored as a separate array object.
   */
  public static final int[] h = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};

  /**
   * Its second id, 16843161, is also the first entry of j and the only entry of T3.
   */
  public static final int[] i = {
      16842960,
      16843161};

  public static final int[] j = {
      16843161,
      16843849,
      16843850,
      16843851};

  /**
   * 2130903297 sits at index 3 here and in P2, index 1 in C and D, index 4 in Z0, index 8 in I1,
   * index 6 in I3 and index 0 in V0. This is why an index is only correct against the array it was
   * declared for.
   */
  public static final int[] k = {
      16842964,
      16843919,
      16844096,
      2130903297,
      2130903318,
      2130903514,
      2130903515,
      2130903681};

  public static final int[] l = {
      2130903675,
      2130903676,
      2130903678,
      2130903679};

  /**
   * Two entries. The next two constants name both of its positions.
   */
  public static final int[] m = {
      2130903512,
      2130903513};

  /**
   * n = 0 selects m[0], 2130903512; o = 1 selects m[1], 2130903513. Together they cover all of m.
   */
  public static final int n = 0;
  public static final int o = 1;

  public static final int[] p = {
      16843033,
      2130903667,
      2130903770,
      2130903771};

  public static final int[] q = {
      16843074,
      2130903767,
      2130903768,
      2130903769};

  /**
   * Seven entries. Its first id, 16842804, is also the first entry of s, S, I2, W5 and b6.
   */
  public static final int[] r = {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667};

  public static final int[] s = {
      16842804,
      2130903092,
      2130903093,
      2130903094,
      2130903095,
      2130903096,
      2130903282,
      2130903283,
      2130903284,
      2130903285,
      2130903287,
      2130903288,
      2130903289,
      2130903290,
      2130903360,
      2130903363,
      2130903371,
      2130903451,
      2130903516,
      2130903725,
      2130903753};

  /**
   * The largest table here, with 125 entries and no position constants after it.
   */
  public static final int[] t = {
      16842839,
      16842926,
      2130903042,
      2130903043,
      2130903044,
      2130903045,
      2130903046,
      2130903047,
      2130903048,
      2130903049,
      2130903050,
      2130903051,
      2130903052,
      2130903053,
      2130903054,
      2130903056,
      2130903057,
      2130903058,
      2130903059,
      2130903060,
      2130903061,
      2130903062,
      2130903063,
      2130903064,
      2130903065,
      2130903066,
      2130903067,
      2130903068,
      2130903069,
      2130903070,
      2130903071,
      2130903072,
      2130903076,
      2130903080,
      2130903081,
      2130903082,
      2130903083,
      2130903091,
      2130903127,
      2130903143,
      2130903144,
      2130903145,
      2130903146,
      2130903147,
      2130903153,
      2130903154,
      2130903167,
      2130903174,
      2130903210,
      2130903211,
      2130903212,
      2130903213,
      2130903214,
      2130903215,
      2130903216,
      2130903223,
      2130903224,
      2130903231,
      2130903249,
      2130903274,
      2130903275,
      2130903276,
      2130903279,
      2130903281,
      2130903292,
      2130903293,
      2130903294,
      2130903295,
      2130903296,
      2130903400,
      2130903415,
      2130903520,
      2130903521,
      2130903522,
      2130903523,
      2130903526,
      2130903527,
      2130903528,
      2130903529,
      2130903530,
      2130903531,
      2130903532,
      2130903533,
      2130903534,
      2130903588,
      2130903589,
      2130903590,
      2130903600,
      2130903602,
      2130903612,
      2130903615,
      2130903616,
      2130903617,
      2130903627,
      2130903628,
      2130903629,
      2130903630,
      2130903664,
      2130903665,
      2130903697,
      2130903736,
      2130903738,
      2130903739,
      2130903740,
      2130903742,
      2130903743,
      2130903744,
      2130903745,
      2130903748,
      2130903749,
      2130903785,
      2130903786,
      2130903787,
      2130903788,
      2130903813,
      2130903822,
      2130903823,
      2130903824,
      2130903825,
      2130903826,
      2130903827,
      2130903828,
      2130903829,
      2130903830,
      2130903831};

  /**
   * Seven entries. The constants v through B that follow name positions 0 through 6, so every
   * entry has a name.
   */
  public static final int[] u = {
      2130903099,
      2130903109,
      2130903111,
      2130903402,
      2130903560,
      2130903571,
      2130903812};

  /**
   * v = 0 selects u[0], 2130903099; B = 6 selects u[6], 2130903812, the last entry.
   */
  public static final int v = 0;
  public static final int w = 1;
  public static final int x = 2;
  public static final int y = 3;
  public static final int z = 4;
  public static final int A = 5;
  public static final int B = 6;

  /**
   * Eleven entries. Its last three ids, at positions 8, 9 and 10, form the whole of C1, where they
   * sit at 0, 1 and 2.
   */
  public static final int[] C = {
      2130903107,
      2130903297,
      2130903328,
      2130903329,
      2130903330,
      2130903331,
      2130903332,
      2130903395,
      2130903575,
      2130903577,
      2130903578};

  public static final int[] D = {
      2130903107,
      2130903297,
      2130903423,
      2130903426,
      2130903428,
      2130903429,
      2130903432,
      2130903444,
      2130903445,
      2130903446,
      2130903450,
      2130903564};

  /**
   * Twelve entries. The constants F through P after it cover positions 0 to 10 only.
   */
  public static final int[] E = {
      16843840,
      2130903107,
      2130903117,
      2130903118,
      2130903119,
      2130903120,
      2130903121,
      2130903123,
      2130903124,
      2130903125,
      2130903643,
      2130903646};

  /**
   * F = 0 selects E[0], 16843840, and P = 10 selects E[10], 2130903643. E[11], 2130903646, has no
   * constant here.
   */
  public static final int F = 0;
  public static final int G = 1;
  public static final int H = 2;
  public static final int I = 3;
  public static final int J = 4;
  public static final int K = 5;
  public static final int L = 6;
  public static final int M = 7;
  public static final int N = 8;
  public static final int O = 9;
  public static final int P = 10;

  public static final int[] Q = {
      2130903084};

  public static final int[] R = {
      16843071,
      16843072,
      2130903157,
      2130903158,
      2130903159,
      2130903161,
      2130903162,
      2130903163,
      2130903243,
      2130903244,
      2130903245,
      2130903246,
      2130903247};

  /**
   * Forty entries, indexed by the run of constants T through F0 below.
   */
  public static final int[] S = {
      16842804,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130903170,
      2130903171,
      2130903173,
      2130903175,
      2130903176,
      2130903177,
      2130903179,
      2130903180,
      2130903181,
      2130903182,
      2130903183,
      2130903184,
      2130903185,
      2130903190,
      2130903191,
      2130903192,
      2130903194,
      2130903197,
      2130903198,
      2130903199,
      2130903200,
      2130903201,
      2130903202,
      2130903203,
      2130903309,
      2130903393,
      2130903405,
      2130903409,
      2130903620,
      2130903643,
      2130903646,
      2130903650,
      2130903750,
      2130903754};

  /**
   * Each constant equals its position in S: T = 0 selects 16842804 and C0 = 35 selects 2130903643.
   */
  public static final int T = 0;
  public static final int U = 1;
  public static final int V = 2;
  public static final int W = 3;
  public static final int X = 4;
  public static final int Y = 5;
  public static final int Z = 6;
  public static final int a0 = 7;
  public static final int b0 = 8;
  public static final int c0 = 9;
  public static final int d0 = 10;
  public static final int e0 = 11;
  public static final int f0 = 12;
  public static final int g0 = 13;
  public static final int h0 = 14;
  public static final int i0 = 15;
  public static final int j0 = 16;
  public static final int k0 = 17;
  public static final int l0 = 18;
  public static final int m0 = 19;
  public static final int n0 = 20;
  public static final int o0 = 21;
  public static final int p0 = 22;
  public static final int q0 = 23;
  public static final int r0 = 24;
  public static final int s0 = 25;
  public static final int t0 = 26;
  public static final int u0 = 27;
  public static final int v0 = 28;
  public static final int w0 = 29;
  public static final int x0 = 30;
  public static final int y0 = 31;
  public static final int z0 = 32;
  public static final int A0 = 33;
  public static final int B0 = 34;
  public static final int C0 = 35;
  /**
   * The run jumps from 35 to 37, so S[36], 2130903646, has no constant. D0 = 37 selects
   * 2130903650, and F0 = 39 selects the last entry, 2130903754.
   */
  public static final int D0 = 37;
  public static final int E0 = 38;
  public static final int F0 = 39;

  /**
   * Seven entries, all named by H0 through N0. Positions 4 and 6 hold 2130903641 and 2130903656,
   * the same ids that b2 holds at positions 1 and 2.
   */
  public static final int[] G0 = {
      2130903169,
      2130903186,
      2130903187,
      2130903188,
      2130903641,
      2130903655,
      2130903656};

  public static final int H0 = 0;
  public static final int I0 = 1;
  public static final int J0 = 2;
  public static final int K0 = 3;
  public static final int L0 = 4;
  public static final int M0 = 5;
  public static final int N0 = 6;

  /**
   * Seventeen entries with no position constants after them.
   */
  public static final int[] O0 = {
      2130903207,
      2130903208,
      2130903248,
      2130903319,
      2130903320,
      2130903321,
      2130903322,
      2130903323,
      2130903324,
      2130903325,
      2130903562,
      2130903622,
      2130903624,
      2130903682,
      2130903772,
      2130903773,
      2130903784};

  public static final int[] P0 = {
      2130903457,
      2130903458};

  public static final int[] Q0 = {
      16843173,
      16843551,
      2130903085};

  public static final int[] R0 = {
      16843015,
      2130903148,
      2130903155,
      2130903156};

  public static final int[] S0 = {
      2130903447,
      2130903680};

  public static final int[] T0 = {
      16842931,
      2130903454,
      2130903455,
      2130903456,
      2130903500,
      2130903509,
      2130903510};

  public static final int[] U0 = {
      2130903089,
      2130903090,
      2130903112,
      2130903209,
      2130903286,
      2130903381,
      2130903663,
      2130903757};

  public static final int[] V0 = {
      2130903297,
      2130903326,
      2130903393,
      2130903650,
      2130903653};

  /**
   * Two entries, named by X0 = 0 and Y0 = 1. W0[0], 2130903115, is also the only entry of p1, so
   * X0 and q1 select the same id from different arrays.
   */
  public static final int[] W0 = {
      2130903115,
      2130903116};

  public static final int X0 = 0;
  public static final int Y0 = 1;

  /**
   * Twenty-four entries, named only in part by the constants a1 through o1 below.
   */
  public static final int[] Z0 = {
      16842766,
      2130903107,
      2130903108,
      2130903126,
      2130903297,
      2130903309,
      2130903333,
      2130903334,
      2130903340,
      2130903341,
      2130903342,
      2130903344,
      2130903348,
      2130903349,
      2130903350,
      2130903393,
      2130903403,
      2130903561,
      2130903607,
      2130903620,
      2130903643,
      2130903646,
      2130903650,
      2130903810};

  /**
   * a1 through h1 cover positions 0 to 7; h1 = 7 selects 2130903334.
   */
  public static final int a1 = 0;
  public static final int b1 = 1;
  public static final int c1 = 2;
  public static final int d1 = 3;
  public static final int e1 = 4;
  public static final int f1 = 5;
  public static final int g1 = 6;
  public static final int h1 = 7;
  /**
   * The run jumps from 7 to 15, so positions 8 through 14 have no constants. i1 = 15 selects
   * Z0[15], 2130903393.
   */
  public static final int i1 = 15;
  public static final int j1 = 16;
  public static final int k1 = 17;
  public static final int l1 = 18;
  public static final int m1 = 19;
  /**
   * After m1 = 19 the run jumps again: Z0[20] and Z0[21], 2130903643 and 2130903646, are unnamed.
   * n1 = 22 selects 2130903650, and o1 = 23 selects the last entry, 2130903810.
   */
  public static final int n1 = 22;
  public static final int o1 = 23;

  public static final int[] p1 = {
      2130903115};

  /**
   * Only valid position in p1.
   */
  public static final int q1 = 0;

  /**
   * Two entries, both named by s1 and t1.
   */
  public static final int[] r1 = {
      2130903440,
      2130903518};

  public static final int s1 = 0;
  public static final int t1 = 1;

  public static final int[] u1 = {
      2130903364,
      2130903365,
      2130903366,
      2130903367,
      2130903368,
      2130903369};

  public static final int[] v1 = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903362,
      2130903370,
      2130903371,
      2130903372,
      2130903800};

  /**
   * Three entries. Each one has a constant: x1, y1 and z1 are 0, 1 and 2.
   */
  public static final int[] w1 = {
      16843017,
      16843264,
      2130903379};

  public static final int x1 = 0;
  public static final int y1 = 1;
  public static final int z1 = 2;

  /**
   * Twelve entries with no position constants after them.
   */
  public static final int[] A1 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051};

  public static final int[] B1 = {
      16843173,
      16844052};

  /**
   * Holds the same ids as positions 8 to 10 of C, so indexes into C cannot be reused here.
   */
  public static final int[] C1 = {
      2130903575,
      2130903577,
      2130903578};

  public static final int[] D1 = {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130903278,
      2130903280,
      2130903563,
      2130903649};

  public static final int[] E1 = {
      16842931,
      16842996,
      16842997,
      16843137};

  public static final int[] F1 = {
      16843436,
      16843437};

  public static final int[] G1 = {
      2130903100,
      2130903101,
      2130903102,
      2130903103};

  public static final int[] H1 = {
      2130903538,
      2130903539,
      2130903540,
      2130903541,
      2130903542};

  /**
   * Twenty entries, indexed by J1 through a2 below.
   */
  public static final int[] I1 = {
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903107,
      2130903108,
      2130903256,
      2130903297,
      2130903404,
      2130903406,
      2130903407,
      2130903408,
      2130903410,
      2130903411,
      2130903620,
      2130903643,
      2130903646,
      2130903683,
      2130903684};

  /**
   * J1 through Y1 cover positions 0 to 15; Y1 = 15 selects 2130903620.
   */
  public static final int J1 = 0;
  public static final int K1 = 1;
  public static final int L1 = 2;
  public static final int M1 = 3;
  public static final int N1 = 4;
  public static final int O1 = 5;
  public static final int P1 = 6;
  public static final int Q1 = 7;
  public static final int R1 = 8;
  public static final int S1 = 9;
  public static final int T1 = 10;
  public static final int U1 = 11;
  public static final int V1 = 12;
  public static final int W1 = 13;
  public static final int X1 = 14;
  public static final int Y1 = 15;
  /**
   * The run skips 16 and 17, so I1[16] and I1[17], 2130903643 and 2130903646, have no constants.
   * Z1 = 18 and a2 = 19 select 2130903683 and 2130903684, the same pair that forms F3.
   */
  public static final int Z1 = 18;
  public static final int a2 = 19;

  public static final int[] b2 = {
      2130903168,
      2130903641,
      2130903656};

  /**
   * Nine entries. The constants after it start at 1, not 0.
   */
  public static final int[] c2 = {
      16843277,
      2130903269,
      2130903270,
      2130903271,
      2130903272,
      2130903614,
      2130903832,
      2130903833,
      2130903834};

  /**
   * Because the run starts at d2 = 1, c2[0], 16843277, has no constant. k2 = 8 selects c2[8],
   * 2130903834, the last entry.
   */
  public static final int d2 = 1;
  public static final int e2 = 2;
  public static final int f2 = 3;
  public static final int g2 = 4;
  public static final int h2 = 5;
  public static final int i2 = 6;
  public static final int j2 = 7;
  public static final int k2 = 8;

  /**
   * Ten entries, all named by m2 through v2. Its first four ids match I1's first four at the same
   * positions, so m2 through p2 equal J1 through M1 in value.
   */
  public static final int[] l2 = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130903424,
      2130903433,
      2130903434,
      2130903441,
      2130903442,
      2130903446};

  /**
   * v2 = 9 selects l2[9], 2130903446, which is also the last entry of P2.
   */
  public static final int m2 = 0;
  public static final int n2 = 1;
  public static final int o2 = 2;
  public static final int p2 = 3;
  public static final int q2 = 4;
  public static final int r2 = 5;
  public static final int s2 = 6;
  public static final int t2 = 7;
  public static final int u2 = 8;
  public static final int v2 = 9;

  /**
   * Ten entries with no position constants after them. The last two are the pair that forms F3.
   */
  public static final int[] w2 = {
      16843237,
      2130903160,
      2130903170,
      2130903172,
      2130903620,
      2130903643,
      2130903646,
      2130903677,
      2130903683,
      2130903684};

  public static final int[] x2 = {
      2130903155,
      2130903811};

  /**
   * z2 = 1 selects 2130903811, the id that is also the only entry of A2 (named by B2 = 0) and of
   * V3.
   */
  public static final int y2 = 0;
  public static final int z2 = 1;

  public static final int[] A2 = {
      2130903811};

  public static final int B2 = 0;

  /**
   * Both ids also appear in E, S, Z0, I1, w2 and N4, in many cases at positions that have no
   * constant.
   */
  public static final int[] C2 = {
      2130903643,
      2130903646};

  public static final int D2 = 0;
  public static final int E2 = 1;

  /**
   * Its two ids are the last two of I2, shifted down by one position.
   */
  public static final int[] F2 = {
      16844159,
      2130903516};

  /**
   * H2 = 1 and L2 = 2 select the same id, 2130903516, from F2 and I2 respectively.
   */
  public static final int G2 = 0;
  public static final int H2 = 1;

  public static final int[] I2 = {
      16842804,
      16844159,
      2130903516};

  public static final int J2 = 0;
  public static final int K2 = 1;
  public static final int L2 = 2;

  public static final int[] M2 = {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232};

  /**
   * Twenty-three entries with no position constants after them.
   */
  public static final int[] N2 = {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130903055,
      2130903073,
      2130903075,
      2130903086,
      2130903236,
      2130903410,
      2130903411,
      2130903572,
      2130903648,
      2130903790};

  public static final int[] O2 = {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130903606,
      2130903685};

  /**
   * Twenty-one entries, each one named by Q2 through k3 below.
   */
  public static final int[] P2 = {
      16842964,
      16842973,
      16843039,
      2130903297,
      2130903387,
      2130903423,
      2130903425,
      2130903427,
      2130903428,
      2130903429,
      2130903430,
      2130903433,
      2130903434,
      2130903435,
      2130903436,
      2130903437,
      2130903438,
      2130903439,
      2130903443,
      2130903446,
      2130903564};

  /**
   * Q2 = 0 selects 16842964 and k3 = 20 selects 2130903564. That id is also the last entry of D,
   * where it sits at position 11.
   */
  public static final int Q2 = 0;
  public static final int R2 = 1;
  public static final int S2 = 2;
  public static final int T2 = 3;
  public static final int U2 = 4;
  public static final int V2 = 5;
  public static final int W2 = 6;
  public static final int X2 = 7;
  public static final int Y2 = 8;
  public static final int Z2 = 9;
  public static final int a3 = 10;
  public static final int b3 = 11;
  public static final int c3 = 12;
  public static final int d3 = 13;
  public static final int e3 = 14;
  public static final int f3 = 15;
  public static final int g3 = 16;
  public static final int h3 = 17;
  public static final int i3 = 18;
  public static final int j3 = 19;
  public static final int k3 = 20;

  public static final int[] l3 = {
      16843126,
      16843465,
      2130903573};

  public static final int[] m3 = {
      2130903674};

  public static final int[] n3 = {
      2130903574,
      2130903580};

  public static final int[] o3 = {
      16842948,
      16842987,
      16842993,
      2130903354,
      2130903355,
      2130903356,
      2130903357,
      2130903358,
      2130903453,
      2130903619,
      2130903662,
      2130903668};

  public static final int[] p3 = {
      2130903419};

  /**
   * Only valid position in p3.
   */
  public static final int q3 = 0;

  public static final int[] r3 = {
      2130903122};

  /**
   * Only valid position in r3.
   */
  public static final int s3 = 0;

  public static final int[] t3 = {
      16842970,
      16843039,
      16843296,
      16843364,
      2130903197,
      2130903232,
      2130903273,
      2130903384,
      2130903412,
      2130903452,
      2130903610,
      2130903611,
      2130903625,
      2130903626,
      2130903686,
      2130903694,
      2130903815};

  /**
   * Ten entries, all named by v3 through E3.
   */
  public static final int[] u3 = {
      2130903251,
      2130903252,
      2130903253,
      2130903254,
      2130903255,
      2130903257,
      2130903258,
      2130903259,
      2130903260,
      2130903261};

  /**
   * v3 = 0 selects 2130903251. From position 5 on, the ids skip 2130903256, so E3 = 9 selects
   * 2130903261 rather than 2130903260.
   */
  public static final int v3 = 0;
  public static final int w3 = 1;
  public static final int x3 = 2;
  public static final int y3 = 3;
  public static final int z3 = 4;
  public static final int A3 = 5;
  public static final int B3 = 6;
  public static final int C3 = 7;
  public static final int D3 = 8;
  public static final int E3 = 9;

  public static final int[] F3 = {
      2130903683,
      2130903684};

  public static final int[] G3 = {
      16842788,
      16843078,
      16843486,
      16843487,
      2130903385,
      2130903386,
      2130903448,
      2130903449,
      2130903758,
      2130903759,
      2130903760,
      2130903764,
      2130903765,
      2130903766,
      2130903793,
      2130903794,
      2130903795,
      2130903796};

  public static final int[] H3 = {
      2130903658,
      2130903659,
      2130903660};

  /**
   * Eight entries, all named by J3 through Q3.
   */
  public static final int[] I3 = {
      16843039,
      2130903074,
      2130903087,
      2130903104,
      2130903107,
      2130903108,
      2130903297,
      2130903558};

  public static final int J3 = 0;
  public static final int K3 = 1;
  public static final int L3 = 2;
  public static final int M3 = 3;
  public static final int N3 = 4;
  public static final int O3 = 5;
  public static final int P3 = 6;
  public static final int Q3 = 7;

  public static final int[] R3 = {
      16842930,
      16843126,
      16843131,
      16843362,
      2130903601};

  /**
   * Same ids in the same order as h.
   */
  public static final int[] S3 = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533};

  public static final int[] T3 = {
      16843161};

  public static final int[] U3 = {
      16843044,
      16843045,
      16843074,
      2130903651,
      2130903666,
      2130903695,
      2130903696,
      2130903698,
      2130903761,
      2130903762,
      2130903763,
      2130903792,
      2130903797,
      2130903798};

  public static final int[] V3 = {
      2130903811};

  public static final int[] W3 = {
      16842754,
      16842994,
      16843087};

  /**
   * Twenty-five entries, all named by Y3 through w4.
   */
  public static final int[] X3 = {
      2130903699,
      2130903700,
      2130903701,
      2130903702,
      2130903703,
      2130903704,
      2130903705,
      2130903706,
      2130903707,
      2130903708,
      2130903709,
      2130903710,
      2130903711,
      2130903712,
      2130903713,
      2130903714,
      2130903715,
      2130903716,
      2130903717,
      2130903718,
      2130903719,
      2130903720,
      2130903722,
      2130903723,
      2130903724};

  /**
   * Up to position 21 each id equals 2130903699 plus its position: t4 = 21 selects 2130903720. The
   * ids then skip 2130903721, so u4 = 22 selects 2130903722 and w4 = 24 selects 2130903724.
   */
  public static final int Y3 = 0;
  public static final int Z3 = 1;
  public static final int a4 = 2;
  public static final int b4 = 3;
  public static final int c4 = 4;
  public static final int d4 = 5;
  public static final int e4 = 6;
  public static final int f4 = 7;
  public static final int g4 = 8;
  public static final int h4 = 9;
  public static final int i4 = 10;
  public static final int j4 = 11;
  public static final int k4 = 12;
  public static final int l4 = 13;
  public static final int m4 = 14;
  public static final int n4 = 15;
  public static final int o4 = 16;
  public static final int p4 = 17;
  public static final int q4 = 18;
  public static final int r4 = 19;
  public static final int s4 = 20;
  public static final int t4 = 21;
  public static final int u4 = 22;
  public static final int v4 = 23;
  public static final int w4 = 24;

  /**
   * Sixteen entries, named only in part by y4 through K4.
   */
  public static final int[] x4 = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130903363,
      2130903371,
      2130903725,
      2130903753};

  /**
   * y4 through I4 cover positions 0 to 10 without gaps. I4 = 10 selects 16843692.
   */
  public static final int y4 = 0;
  public static final int z4 = 1;
  public static final int A4 = 2;
  public static final int B4 = 3;
  public static final int C4 = 4;
  public static final int D4 = 5;
  public static final int E4 = 6;
  public static final int F4 = 7;
  public static final int G4 = 8;
  public static final int H4 = 9;
  public static final int I4 = 10;
  /**
   * J4 = 12 and K4 = 14 skip positions 11, 13 and 15. J4 selects x4[12], 2130903363, and K4
   * selects x4[14], 2130903725.
   */
  public static final int J4 = 12;
  public static final int K4 = 14;

  public static final int[] L4 = {
      2130903751};

  /**
   * Only valid position in L4.
   */
  public static final int M4 = 0;

  /**
   * Sixty-two entries, indexed by O4 through V5 below.
   */
  public static final int[] N4 = {
      16842766,
      16842906,
      16843088,
      2130903132,
      2130903133,
      2130903134,
      2130903135,
      2130903136,
      2130903137,
      2130903138,
      2130903139,
      2130903140,
      2130903141,
      2130903142,
      2130903262,
      2130903263,
      2130903264,
      2130903265,
      2130903266,
      2130903267,
      2130903301,
      2130903302,
      2130903303,
      2130903304,
      2130903305,
      2130903306,
      2130903310,
      2130903311,
      2130903312,
      2130903313,
      2130903314,
      2130903315,
      2130903316,
      2130903389,
      2130903390,
      2130903391,
      2130903392,
      2130903396,
      2130903397,
      2130903398,
      2130903399,
      2130903591,
      2130903592,
      2130903593,
      2130903594,
      2130903595,
      2130903596,
      2130903597,
      2130903598,
      2130903603,
      2130903604,
      2130903605,
      2130903643,
      2130903646,
      2130903669,
      2130903670,
      2130903671,
      2130903672,
      2130903673,
      2130903691,
      2130903692,
      2130903693};

  /**
   * O4 = 0 selects 16842766. The constants rise by one through N5 = 51, which selects 2130903605.
   */
  public static final int O4 = 0;
  public static final int P4 = 1;
  public static final int Q4 = 2;
  public static final int R4 = 3;
  public static final int S4 = 4;
  public static final int T4 = 5;
  public static final int U4 = 6;
  public static final int V4 = 7;
  public static final int W4 = 8;
  public static final int X4 = 9;
  public static final int Y4 = 10;
  public static final int Z4 = 11;
  public static final int a5 = 12;
  public static final int b5 = 13;
  public static final int c5 = 14;
  public static final int d5 = 15;
  public static final int e5 = 16;
  public static final int f5 = 17;
  public static final int g5 = 18;
  public static final int h5 = 19;
  public static final int i5 = 20;
  public static final int j5 = 21;
  public static final int k5 = 22;
  public static final int l5 = 23;
  public static final int m5 = 24;
  public static final int n5 = 25;
  public static final int o5 = 26;
  public static final int p5 = 27;
  public static final int q5 = 28;
  public static final int r5 = 29;
  public static final int s5 = 30;
  public static final int t5 = 31;
  public static final int u5 = 32;
  public static final int v5 = 33;
  public static final int w5 = 34;
  public static final int x5 = 35;
  public static final int y5 = 36;
  public static final int z5 = 37;
  public static final int A5 = 38;
  public static final int B5 = 39;
  public static final int C5 = 40;
  public static final int D5 = 41;
  public static final int E5 = 42;
  public static final int F5 = 43;
  public static final int G5 = 44;
  public static final int H5 = 45;
  public static final int I5 = 46;
  public static final int J5 = 47;
  public static final int K5 = 48;
  public static final int L5 = 49;
  public static final int M5 = 50;
  public static final int N5 = 51;
  /**
   * The run jumps from 51 to 54, so N4[52] and N4[53], 2130903643 and 2130903646, are unnamed. O5
   * = 54 selects 2130903669, and V5 = 61 selects the last entry, 2130903693.
   */
  public static final int O5 = 54;
  public static final int P5 = 55;
  public static final int Q5 = 56;
  public static final int R5 = 57;
  public static final int S5 = 58;
  public static final int T5 = 59;
  public static final int U5 = 60;
  public static final int V5 = 61;

  /**
   * Three entries, named by X5 through Z5.
   */
  public static final int[] W5 = {
      16842804,
      2130903307,
      2130903308};

  public static final int X5 = 0;
  public static final int Y5 = 1;
  public static final int Z5 = 2;

  /**
   * Thirty entries with no position constants after them. Positions 5 to 10 hold 2130903237
   * through 2130903242, the same run that a holds at positions 3 to 8.
   */
  public static final int[] a6 = {
      16842927,
      16843072,
      2130903149,
      2130903205,
      2130903206,
      2130903237,
      2130903238,
      2130903239,
      2130903240,
      2130903241,
      2130903242,
      2130903535,
      2130903536,
      2130903559,
      2130903564,
      2130903567,
      2130903568,
      2130903601,
      2130903687,
      2130903688,
      2130903689,
      2130903772,
      2130903774,
      2130903775,
      2130903776,
      2130903777,
      2130903778,
      2130903779,
      2130903781,
      2130903782};

  /**
   * Seven entries. Its first id, 16842804, is shared with r, s, S, I2 and W5.
   */
  public static final int[] b6 = {
      16842804,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130903107};

  /**
   * Five entries with no position constants after them.
   */
  public static final int[] c6 = {
      16842752,
      16842970,
      2130903576,
      2130903579,
      2130903755};

  public static final int[] d6 = {
      16842964,
      2130903107,
      2130903108};

  /**
   * Single entry; 0 is its only valid position.
   */
  public static final int[] e6 = {
      16842948};

  /**
   * Three entries. Its first id, 16842960, is also the first entry of i and the second of M2.
   */
  public static final int[] f6 = {
      16842960,
      16842994,
      16842995};
}
