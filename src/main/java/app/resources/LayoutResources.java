/*
 * Holds a table of named int identifiers for other code to read by field name. All of them share
 * the high bits 0x7f0c and differ only in the low bits. There are no methods or instance state. No
 * two fields here share a value, so each value maps back to a single name.
 */
package app.resources;

/**
 * Being abstract with only static members, the class is not instantiated, and code reaches the
 * values directly, as in LayoutResources.A.
 */
public abstract class LayoutResources {
	/**
	 * None of these fields is final, so none is a compile-time constant. They cannot serve as
	 * switch case labels and are read at run time rather than inlined. Any code may reassign them,
	 * which changes what every later reader sees.
	 */
	public static int A = 0x7f0c003b;
	public static int A0 = 0x7f0c00ae;
	public static int B = 0x7f0c003c;
	public static int B0 = 0x7f0c00af;
	public static int C = 0x7f0c003d;
	public static int C0 = 0x7f0c00b0;
	public static int D = 0x7f0c003e;
	public static int D0 = 0x7f0c00b4;
	public static int E = 0x7f0c003f;
	public static int E0 = 0x7f0c00b7;
	public static int F = 0x7f0c0040;
	public static int F0 = 0x7f0c00b8;
	public static int G = 0x7f0c0041;
	public static int G0 = 0x7f0c00ef;
	public static int H = 0x7f0c0042;
	public static int H0 = 0x7f0c0102;
	public static int I = 0x7f0c0043;
	public static int I0 = 0x7f0c0103;
	public static int J = 0x7f0c0044;
	public static int J0 = 0x7f0c0104;
	public static int K = 0x7f0c0045;
	public static int K0 = 0x7f0c0105;
	public static int L = 0x7f0c0046;
	public static int L0 = 0x7f0c010b;
	public static int M = 0x7f0c0047;
	public static int M0 = 0x7f0c010c;
	public static int N = 0x7f0c0048;
	public static int N0 = 0x7f0c010e;
	public static int O = 0x7f0c0049;
	public static int O0 = 0x7f0c0110;
	public static int P = 0x7f0c004a;
	public static int P0 = 0x7f0c0111;
	public static int Q = 0x7f0c004b;
	public static int Q0 = 0x7f0c0115;
	public static int R = 0x7f0c004c;
	public static int R0 = 0x7f0c0116;
	public static int S = 0x7f0c004e;
	public static int S0 = 0x7f0c0117;
	public static int T = 0x7f0c004f;
	public static int T0 = 0x7f0c0119;
	public static int U = 0x7f0c0050;
	/**
	 * From U to Z the capital-letter fields have no 0-suffixed partner, because that series ends
	 * at T0 (0x7f0c0119).
	 */
	public static int V = 0x7f0c0051;
	public static int W = 0x7f0c0052;
	public static int X = 0x7f0c0053;
	public static int Y = 0x7f0c0054;
	public static int Z = 0x7f0c0055;
	/**
	 * The single lowercase letters run upward from 0x7f0c001e to 0x7f0c003a but skip 0x23, 0x35
	 * and 0x38. Those three values belong to the descriptively named fields below.
	 */
	public static int a = 0x7f0c001e;
	public static int a0 = 0x7f0c0057;
	public static int b = 0x7f0c001f;
	public static int b0 = 0x7f0c0059;
	public static int c = 0x7f0c0020;
	public static int c0 = 0x7f0c005b;
	public static int d = 0x7f0c0021;
	public static int d0 = 0x7f0c005c;
	public static int e = 0x7f0c0022;
	public static int e0 = 0x7f0c005d;
	public static int f = 0x7f0c0024;
	public static int f0 = 0x7f0c005e;
	public static int g = 0x7f0c0025;
	public static int g0 = 0x7f0c0061;
	public static int h = 0x7f0c0026;
	public static int h0 = 0x7f0c0062;
	public static int i = 0x7f0c0027;
	public static int i0 = 0x7f0c0063;
	public static int j = 0x7f0c0028;
	public static int j0 = 0x7f0c0066;
	public static int k = 0x7f0c0029;
	public static int k0 = 0x7f0c0067;
	public static int l = 0x7f0c002a;
	public static int l0 = 0x7f0c0068;
	public static int m = 0x7f0c002b;
	public static int m0 = 0x7f0c007b;
	public static int n = 0x7f0c002c;
	public static int n0 = 0x7f0c007e;
	public static int o = 0x7f0c002d;
	public static int o0 = 0x7f0c0080;
	public static int p = 0x7f0c002e;
	public static int p0 = 0x7f0c0081;
	public static int q = 0x7f0c002f;
	public static int q0 = 0x7f0c0082;
	public static int r = 0x7f0c0030;
	public static int r0 = 0x7f0c0083;
	public static int s = 0x7f0c0031;
	public static int s0 = 0x7f0c0084;
	public static int t = 0x7f0c0032;
	public static int t0 = 0x7f0c0087;
	public static int u = 0x7f0c0033;
	public static int u0 = 0x7f0c0088;
	public static int v = 0x7f0c0034;
	public static int v0 = 0x7f0c008b;
	public static int w = 0x7f0c0036;
	public static int w0 = 0x7f0c008c;
	public static int x = 0x7f0c0037;
	public static int x0 = 0x7f0c0090;
	public static int y = 0x7f0c0039;
	public static int y0 = 0x7f0c00ac;
	public static int z = 0x7f0c003a;
	public static int z0 = 0x7f0c00ad;
	/**
	 * The descriptive names fill gaps left in the letter series. For example, activity_image is
	 * 0x7f0c0023, between e at 0x22 and f at 0x24, and people_grid_item is 0x7f0c004d, between R
	 * at 0x4c and S at 0x4e.
	 */
	public static int activity_image = 0x7f0c0023;
	public static int list_item = 0x7f0c0035;
	public static int activity_people_grid = 0x7f0c0038;
	public static int people_grid_item = 0x7f0c004d;
	public static int activity_puzzle_image_list = 0x7f0c0056;
	public static int scoreCard = 0x7f0c0058;
	public static int uspFeatures = 0x7f0c005a;
	public static int usp_feature_row = 0x7f0c005f;
	/**
	 * socialLinksSheet, at 0x7f0c0060, sits between f0 at 0x5e and g0 at 0x61, next to
	 * usp_feature_row at 0x5f.
	 */
	public static int socialLinksSheet = 0x7f0c0060;
}
