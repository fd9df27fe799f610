/*
 * Holds two kinds of static final int constants and no methods: scalar ID_ fields with small
 * non-negative values, and ATTRS_ arrays of larger ints whose entries fall either in a 0x0101
 * range or a 0x7f04 range. Callers read the values directly, so the values themselves are the
 * whole contract. Scalar values repeat under many names (0 alone is held by ID_E, ID_I3, ID_K2,
 * ID_T and others), so a number cannot be mapped back to a single name. Within each array the
 * 0x0101 entries come first and the entries rise numerically, and the same value often sits at
 * different positions in different arrays.
 */
package app.res;

/** @noinspection all*/
public final class ResourceIds
{

    /**
     * ID_A0 through ID_Z0 rise by exactly one per letter, from 6 here to 31 at ID_Z0, and the
     * count carries on at ID_a1 = 32. These are constant variables, so other classes that read
     * them get the number copied in when they are compiled. A changed value here reaches them only
     * after they are recompiled.
     */
    public static final int ID_A0 = 0x00000006;

    /**
     * The names ending in 3 do not form one sequence. ID_A3 through ID_F3 hold 4 to 9, then ID_I3
     * restarts at 0, and later groups restart again.
     */
    public static final int ID_A3 = 0x00000004;

    /**
     * ID_A4 through ID_K4 run 3, 4, 5 … 13 (ID_K4 = 0xd). ID_T4, ID_Z4, ID_c4, ID_r4 and ID_x4
     * each begin their own group at 0.
     */
    public static final int ID_A4 = 0x00000003;

    /**
     * 0x1c is 28, and it belongs to the longest run in the class. ID_a6 = 2 through ID_z6 = 27
     * lead into ID_A6 = 28 through ID_Z6 = 53. That continues as ID_a7 = 54 through ID_c7 = 56,
     * then resumes at ID_d7 = 59 and ends at ID_k7 = 66.
     */
    public static final int ID_A6 = 0x0000001c;

    /**
     * The value 7 is shared with ID_D3, ID_E4, ID_L, ID_P5, ID_W2, ID_Y1, ID_d0, ID_f6, ID_j5,
     * ID_s, ID_s3 and ID_x5. A switch over these constants cannot use two of them as separate case
     * labels.
     */
    public static final int ID_B0 = 0x00000007;

    public static final int ID_B3 = 0x00000005;

    public static final int ID_B4 = 0x00000004;

    public static final int ID_B6 = 0x0000001d;

    public static final int ID_C0 = 0x00000008;

    public static final int ID_C3 = 0x00000006;

    public static final int ID_C4 = 0x00000005;

    public static final int ID_C6 = 0x0000001e;

    public static final int ID_D0 = 0x00000009;

    public static final int ID_D3 = 0x00000007;

    public static final int ID_D4 = 0x00000006;

    public static final int ID_D6 = 0x0000001f;

    /**
     * ID_E through ID_P hold 0 to 11, one per letter, with ID_P = 0xb. ID_T and ID_W start fresh
     * groups at 0.
     */
    public static final int ID_E = 0x00000000;

    public static final int ID_E0 = 0x0000000a;

    public static final int ID_E3 = 0x00000008;

    public static final int ID_E4 = 0x00000007;

    public static final int ID_E6 = 0x00000020;

    public static final int ID_F = 0x00000001;

    public static final int ID_F0 = 0x0000000b;

    public static final int ID_F3 = 0x00000009;

    public static final int ID_F4 = 0x00000008;

    public static final int ID_F6 = 0x00000021;

    public static final int ID_G = 0x00000002;

    public static final int ID_G0 = 0x0000000c;

    public static final int ID_G4 = 0x00000009;

    public static final int ID_G6 = 0x00000022;

    public static final int ID_H = 0x00000003;

    public static final int ID_H0 = 0x0000000d;

    public static final int ID_H4 = 0x0000000a;

    public static final int ID_H6 = 0x00000023;

    public static final int ID_I = 0x00000004;

    public static final int ID_I0 = 0x0000000e;

    /**
     * Here the letter-3 names restart: ID_I3, ID_J3 and ID_K3 are 0, 1 and 2. ID_N3 is 0 again on
     * its own.
     */
    public static final int ID_I3 = 0x00000000;

    public static final int ID_I4 = 0x0000000b;

    /**
     * ID_I5 through ID_S5 hold 0 to 10, then ID_T5 = 12 and ID_U5 = 14. No name ending in 5 holds
     * 11 or 13.
     */
    public static final int ID_I5 = 0x00000000;

    public static final int ID_I6 = 0x00000024;

    public static final int ID_J = 0x00000005;

    public static final int ID_J0 = 0x0000000f;

    public static final int ID_J3 = 0x00000001;

    public static final int ID_J4 = 0x0000000c;

    public static final int ID_J5 = 0x00000001;

    public static final int ID_J6 = 0x00000025;

    public static final int ID_K = 0x00000006;

    public static final int ID_K0 = 0x00000010;

    /**
     * ID_K2 through ID_N2 hold 0 to 3. ID_P2 restarts at 0 and climbs to ID_Z2 = 10.
     */
    public static final int ID_K2 = 0x00000000;

    public static final int ID_K3 = 0x00000002;

    public static final int ID_K4 = 0x0000000d;

    public static final int ID_K5 = 0x00000002;

    public static final int ID_K6 = 0x00000026;

    public static final int ID_L = 0x00000007;

    public static final int ID_L0 = 0x00000011;

    public static final int ID_L2 = 0x00000001;

    public static final int ID_L5 = 0x00000003;

    public static final int ID_L6 = 0x00000027;

    public static final int ID_M = 0x00000008;

    public static final int ID_M0 = 0x00000012;

    public static final int ID_M2 = 0x00000002;

    public static final int ID_M5 = 0x00000004;

    public static final int ID_M6 = 0x00000028;

    public static final int ID_N = 0x00000009;

    public static final int ID_N0 = 0x00000013;

    public static final int ID_N2 = 0x00000003;

    public static final int ID_N3 = 0x00000000;

    public static final int ID_N5 = 0x00000005;

    public static final int ID_N6 = 0x00000029;

    public static final int ID_O = 0x0000000a;

    public static final int ID_O0 = 0x00000014;

    /**
     * ID_O1 and ID_P1 form a pair at 0 and 1. ID_R1 through ID_Z1 separately run 0 to 8.
     */
    public static final int ID_O1 = 0x00000000;

    public static final int ID_O3 = 0x00000001;

    public static final int ID_O5 = 0x00000006;

    public static final int ID_O6 = 0x0000002a;

    public static final int ID_P = 0x0000000b;

    public static final int ID_P0 = 0x00000015;

    public static final int ID_P1 = 0x00000001;

    public static final int ID_P2 = 0x00000000;

    public static final int ID_P5 = 0x00000007;

    public static final int ID_P6 = 0x0000002b;

    public static final int ID_Q0 = 0x00000016;

    public static final int ID_Q2 = 0x00000001;

    public static final int ID_Q3 = 0x00000000;

    public static final int ID_Q5 = 0x00000008;

    public static final int ID_Q6 = 0x0000002c;

    public static final int ID_R0 = 0x00000017;

    public static final int ID_R1 = 0x00000000;

    public static final int ID_R2 = 0x00000002;

    public static final int ID_R3 = 0x00000001;

    public static final int ID_R5 = 0x00000009;

    public static final int ID_R6 = 0x0000002d;

    public static final int ID_S0 = 0x00000018;

    public static final int ID_S1 = 0x00000001;

    public static final int ID_S2 = 0x00000003;

    public static final int ID_S5 = 0x0000000a;

    public static final int ID_S6 = 0x0000002e;

    /**
     * ID_T and ID_U are 0 and 1. ID_W, ID_X, ID_Y and ID_Z are a separate 0 to 3.
     */
    public static final int ID_T = 0x00000000;

    public static final int ID_T0 = 0x00000019;

    public static final int ID_T1 = 0x00000002;

    public static final int ID_T2 = 0x00000004;

    public static final int ID_T3 = 0x00000000;

    public static final int ID_T4 = 0x00000000;

    /**
     * 0xc is 12: the letter-5 run jumps from ID_S5 = 10 straight to 12.
     */
    public static final int ID_T5 = 0x0000000c;

    public static final int ID_T6 = 0x0000002f;

    public static final int ID_U = 0x00000001;

    public static final int ID_U0 = 0x0000001a;

    public static final int ID_U1 = 0x00000003;

    public static final int ID_U2 = 0x00000005;

    public static final int ID_U3 = 0x00000001;

    /**
     * 0xe is 14, one more skip after ID_T5 = 12.
     */
    public static final int ID_U5 = 0x0000000e;

    public static final int ID_U6 = 0x00000030;

    public static final int ID_V0 = 0x0000001b;

    public static final int ID_V1 = 0x00000004;

    public static final int ID_V2 = 0x00000006;

    public static final int ID_V3 = 0x00000002;

    public static final int ID_V6 = 0x00000031;

    /**
     * ID_W = 0 equals ID_E = 0, so the two cannot be told apart by value.
     */
    public static final int ID_W = 0x00000000;

    public static final int ID_W0 = 0x0000001c;

    public static final int ID_W1 = 0x00000005;

    public static final int ID_W2 = 0x00000007;

    public static final int ID_W5 = 0x00000000;

    public static final int ID_W6 = 0x00000032;

    public static final int ID_X = 0x00000001;

    public static final int ID_X0 = 0x0000001d;

    public static final int ID_X1 = 0x00000006;

    public static final int ID_X2 = 0x00000008;

    public static final int ID_X3 = 0x00000000;

    public static final int ID_X6 = 0x00000033;

    public static final int ID_Y = 0x00000002;

    public static final int ID_Y0 = 0x0000001e;

    public static final int ID_Y1 = 0x00000007;

    public static final int ID_Y2 = 0x00000009;

    public static final int ID_Y3 = 0x00000001;

    public static final int ID_Y5 = 0x00000000;

    public static final int ID_Y6 = 0x00000034;

    public static final int ID_Z = 0x00000003;

    public static final int ID_Z0 = 0x0000001f;

    public static final int ID_Z1 = 0x00000008;

    public static final int ID_Z2 = 0x0000000a;

    public static final int ID_Z3 = 0x00000002;

    public static final int ID_Z4 = 0x00000000;

    public static final int ID_Z5 = 0x00000001;

    public static final int ID_Z6 = 0x00000035;

    /**
     * Lowercase names ending in 0 start a new run here. ID_a0 through ID_q0 hold 4 to 20, so ID_a0
     * = 4 matches ID_y0 = 4 from the separate ID_u0 to ID_z0 group.
     */
    public static final int ID_a0 = 0x00000004;

    /**
     * 0x20 is 32, continuing straight on from ID_Z0 = 31. The run reaches ID_f1 = 37, then ID_g1 =
     * 39.
     */
    public static final int ID_a1 = 0x00000020;

    /**
     * ID_a2 = 9 is lower than ID_Z2 = 10, so alphabetical order does not give rising values across
     * the change of case. ID_a2 through ID_d2 run 9 to 12, then ID_e2 = 15 and ID_f2 = 16.
     */
    public static final int ID_a2 = 0x00000009;

    /**
     * ID_a3 through ID_f3 run 11 to 16 (0xb to 0x10). ID_g3 then jumps to 0x13 = 19.
     */
    public static final int ID_a3 = 0x0000000b;

    public static final int ID_a6 = 0x00000002;

    public static final int ID_a7 = 0x00000036;

    public static final int ID_b0 = 0x00000005;

    public static final int ID_b1 = 0x00000021;

    public static final int ID_b2 = 0x0000000a;

    public static final int ID_b3 = 0x0000000c;

    public static final int ID_b6 = 0x00000003;

    public static final int ID_b7 = 0x00000037;

    public static final int ID_c0 = 0x00000006;

    public static final int ID_c1 = 0x00000022;

    public static final int ID_c2 = 0x0000000b;

    public static final int ID_c3 = 0x0000000d;

    public static final int ID_c4 = 0x00000000;

    public static final int ID_c5 = 0x00000000;

    public static final int ID_c6 = 0x00000004;

    public static final int ID_c7 = 0x00000038;

    public static final int ID_d0 = 0x00000007;

    public static final int ID_d1 = 0x00000023;

    public static final int ID_d2 = 0x0000000c;

    public static final int ID_d3 = 0x0000000e;

    public static final int ID_d4 = 0x00000001;

    public static final int ID_d5 = 0x00000001;

    public static final int ID_d6 = 0x00000005;

    /**
     * 0x3b is 59, two above ID_c7 = 56. The sixes-and-sevens run skips 57 and 58 here.
     */
    public static final int ID_d7 = 0x0000003b;

    public static final int ID_e0 = 0x00000008;

    public static final int ID_e1 = 0x00000024;

    /**
     * 0xf is 15, the same as ID_e3 below. The two are equal ints despite the different suffix.
     */
    public static final int ID_e2 = 0x0000000f;

    public static final int ID_e3 = 0x0000000f;

    public static final int ID_e4 = 0x00000002;

    public static final int ID_e5 = 0x00000002;

    public static final int ID_e6 = 0x00000006;

    public static final int ID_e7 = 0x0000003c;

    public static final int ID_f0 = 0x00000009;

    public static final int ID_f1 = 0x00000025;

    public static final int ID_f2 = 0x00000010;

    public static final int ID_f3 = 0x00000010;

    public static final int ID_f4 = 0x00000003;

    public static final int ID_f5 = 0x00000003;

    public static final int ID_f6 = 0x00000007;

    public static final int ID_f7 = 0x0000003d;

    public static final int ID_g0 = 0x0000000a;

    public static final int ID_g1 = 0x00000027;

    /**
     * 0x13 is 19. The run jumps here from ID_f3 = 16.
     */
    public static final int ID_g3 = 0x00000013;

    public static final int ID_g4 = 0x00000004;

    public static final int ID_g5 = 0x00000004;

    public static final int ID_g6 = 0x00000008;

    public static final int ID_g7 = 0x0000003e;

    public static final int ID_h0 = 0x0000000b;

    public static final int ID_h1 = 0x00000028;

    public static final int ID_h2 = 0x00000000;

    public static final int ID_h3 = 0x00000014;

    public static final int ID_h5 = 0x00000005;

    public static final int ID_h6 = 0x00000009;

    public static final int ID_h7 = 0x0000003f;

    public static final int ID_i0 = 0x0000000c;

    public static final int ID_i1 = 0x00000029;

    public static final int ID_i5 = 0x00000006;

    public static final int ID_i6 = 0x0000000a;

    public static final int ID_i7 = 0x00000040;

    public static final int ID_j0 = 0x0000000d;

    public static final int ID_j2 = 0x00000000;

    public static final int ID_j3 = 0x00000000;

    public static final int ID_j5 = 0x00000007;

    public static final int ID_j6 = 0x0000000b;

    public static final int ID_j7 = 0x00000041;

    public static final int ID_k0 = 0x0000000e;

    public static final int ID_k1 = 0x00000000;

    public static final int ID_k2 = 0x00000001;

    public static final int ID_k3 = 0x00000001;

    public static final int ID_k5 = 0x00000008;

    public static final int ID_k6 = 0x0000000c;

    /**
     * 0x42 is 66, the highest value of any ID_ field in the class and the end of the run that
     * began at ID_a6 = 2.
     */
    public static final int ID_k7 = 0x00000042;

    public static final int ID_l = 0x00000000;

    public static final int ID_l0 = 0x0000000f;

    public static final int ID_l1 = 0x00000001;

    public static final int ID_l3 = 0x00000002;

    public static final int ID_l5 = 0x00000009;

    public static final int ID_l6 = 0x0000000d;

    public static final int ID_m = 0x00000001;

    public static final int ID_m0 = 0x00000010;

    public static final int ID_m1 = 0x00000002;

    public static final int ID_m6 = 0x0000000e;

    /**
     * ID_m7, ID_n7 and ID_o7 are 0, 1 and 2. They sit outside the run ending at ID_k7 = 66,
     * although their names follow it.
     */
    public static final int ID_m7 = 0x00000000;

    public static final int ID_n = 0x00000002;

    public static final int ID_n0 = 0x00000011;

    public static final int ID_n1 = 0x00000003;

    public static final int ID_n3 = 0x00000001;

    public static final int ID_n6 = 0x0000000f;

    public static final int ID_n7 = 0x00000001;

    public static final int ID_o = 0x00000003;

    public static final int ID_o0 = 0x00000012;

    public static final int ID_o1 = 0x00000004;

    public static final int ID_o2 = 0x00000000;

    public static final int ID_o3 = 0x00000002;

    public static final int ID_o6 = 0x00000010;

    public static final int ID_o7 = 0x00000002;

    public static final int ID_p = 0x00000004;

    public static final int ID_p0 = 0x00000013;

    public static final int ID_p1 = 0x00000005;

    public static final int ID_p2 = 0x00000001;

    public static final int ID_p3 = 0x00000003;

    public static final int ID_p6 = 0x00000011;

    public static final int ID_q = 0x00000005;

    public static final int ID_q0 = 0x00000014;

    public static final int ID_q1 = 0x00000006;

    public static final int ID_q2 = 0x00000002;

    public static final int ID_q3 = 0x00000004;

    public static final int ID_q5 = 0x00000000;

    public static final int ID_q6 = 0x00000012;

    public static final int ID_r = 0x00000006;

    /**
     * The lowercase letter-3 group goes ID_n3 = 1, ID_o3 = 2, ID_p3 = 3, ID_q3 = 4, then ID_r3 =
     * 6. Nothing in that group holds 5, and it ends with ID_s3 through ID_u3 at 7 to 9.
     */
    public static final int ID_r3 = 0x00000006;

    public static final int ID_r4 = 0x00000000;

    public static final int ID_r5 = 0x00000001;

    public static final int ID_r6 = 0x00000013;

    public static final int ID_s = 0x00000007;

    public static final int ID_s3 = 0x00000007;

    public static final int ID_s4 = 0x00000001;

    public static final int ID_s5 = 0x00000002;

    public static final int ID_s6 = 0x00000014;

    public static final int ID_t1 = 0x00000000;

    public static final int ID_t3 = 0x00000008;

    public static final int ID_t4 = 0x00000002;

    public static final int ID_t5 = 0x00000003;

    public static final int ID_t6 = 0x00000015;

    /**
     * ID_u0 through ID_z0 hold 0 to 5. This group is separate from ID_a0 to ID_q0, which makes 4
     * and 5 appear in both.
     */
    public static final int ID_u0 = 0x00000000;

    public static final int ID_u1 = 0x00000001;

    public static final int ID_u3 = 0x00000009;

    public static final int ID_u4 = 0x00000003;

    public static final int ID_u5 = 0x00000004;

    public static final int ID_u6 = 0x00000016;

    /**
     * ID_v, ID_w and ID_x are 0 to 2. ID_l through ID_s are a separate 0 to 7.
     */
    public static final int ID_v = 0x00000000;

    public static final int ID_v0 = 0x00000001;

    public static final int ID_v4 = 0x00000004;

    public static final int ID_v5 = 0x00000005;

    public static final int ID_v6 = 0x00000017;

    public static final int ID_w = 0x00000001;

    public static final int ID_w0 = 0x00000002;

    public static final int ID_w1 = 0x00000000;

    public static final int ID_w3 = 0x00000000;

    public static final int ID_w5 = 0x00000006;

    public static final int ID_w6 = 0x00000018;

    public static final int ID_x = 0x00000002;

    public static final int ID_x0 = 0x00000003;

    public static final int ID_x1 = 0x00000001;

    public static final int ID_x3 = 0x00000001;

    public static final int ID_x4 = 0x00000000;

    public static final int ID_x5 = 0x00000007;

    public static final int ID_x6 = 0x00000019;

    public static final int ID_y0 = 0x00000004;

    public static final int ID_y1 = 0x00000002;

    public static final int ID_y3 = 0x00000002;

    public static final int ID_y4 = 0x00000001;

    public static final int ID_y6 = 0x0000001a;

    public static final int ID_z0 = 0x00000005;

    public static final int ID_z3 = 0x00000003;

    public static final int ID_z4 = 0x00000002;

    /**
     * 0x1b is 27, one below ID_A6 = 28, where the run continues in uppercase.
     */
    public static final int ID_z6 = 0x0000001b;

    /**
     * Holds 29 entries, so valid indices are 0 to 28: 0x7f04003f sits at 0 and 0x7f040432 at 28.
     * An entry's position is its index. Inserting or removing a value shifts the index of every
     * later entry by one. The final modifier fixes only the array reference: any element written
     * by any code is seen by every reader for the rest of the run.
     */
    public static final int[] ATTRS_a = {
        0x7f04003f, 0x7f040046, 0x7f040047, 0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f040110,
        0x7f040111, 0x7f040112, 0x7f040138, 0x7f040149, 0x7f04014a, 0x7f040169, 0x7f0401d0,
        0x7f0401d7, 0x7f0401dd, 0x7f0401de, 0x7f0401e2, 0x7f0401f5, 0x7f04020b, 0x7f04028b,
        0x7f040303, 0x7f040333, 0x7f04033a, 0x7f04033b, 0x7f0403a2, 0x7f0403a6, 0x7f040425,
        0x7f040432
    };

    /**
     * Has a single entry, so only index 0 is valid. The same value 0x010100b3 also leads ATTRS_E2,
     * ATTRS_I1 and ATTRS_M4.
     */
    public static final int[] ATTRS_b = {0x010100b3};

    /**
     * Has a single entry, 0x0101013f, which is also the first entry of ATTRS_s0.
     */
    public static final int[] ATTRS_c = {0x0101013f};

    /**
     * Empty: its length is 0, so a loop over it runs zero times. Any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_d = {};

    /**
     * Five of these six values also appear in ATTRS_a, but at other positions. For example,
     * 0x7f0401d0 is index 3 here and index 13 in ATTRS_a, so an index into one array is
     * meaningless for the other.
     */
    public static final int[] ATTRS_e = {
        0x7f04003f, 0x7f040046, 0x7f0400cc, 0x7f0401d0, 0x7f0403a6, 0x7f040432
    };

    public static final int[] ATTRS_f = {0x7f04017e, 0x7f0401fb};

    /**
     * Has eight entries: one 0x0101 value at index 0, then seven 0x7f04 values in rising order at
     * indices 1 to 7.
     */
    public static final int[] ATTRS_g = {
        0x010100f2, 0x7f04007d, 0x7f04007e, 0x7f040280, 0x7f040281, 0x7f0402ff, 0x7f040371,
        0x7f040375
    };

    /**
     * Holds the same six values in the same order as ATTRS_A5, but the two fields are separate
     * array objects. Comparing them with == gives false, Arrays.equals gives true, and a write to
     * one leaves the other unchanged.
     */
    public static final int[] ATTRS_h = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };

    /**
     * The second entry, 0x01010199, is also the first entry of ATTRS_j and the only entry of
     * ATTRS_B5. It sits at index 1 here and index 0 in those two.
     */
    public static final int[] ATTRS_i = {0x010100d0, 0x01010199};

    public static final int[] ATTRS_j = {0x01010199, 0x01010449, 0x0101044a, 0x0101044b};

    /**
     * Has eight entries: three 0x0101 values at indices 0 to 2, then five 0x7f04 values.
     * 0x7f040169 at index 3 is a value that recurs across many of these arrays.
     */
    public static final int[] ATTRS_k = {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f040169, 0x7f04017f, 0x7f040276, 0x7f040277,
        0x7f040396
    };

    /**
     * All four entries are 0x7f04 values in rising order, at indices 0 to 3.
     */
    public static final int[] ATTRS_t = { 0x7f040390, 0x7f040391, 0x7f040393, 0x7f040394 };

    public static final int[] ATTRS_u = { 0x7f040272, 0x7f040273, 0x7f040274 };

    /**
     * Holds one 0x0101 value, then three rising 0x7f04 values.
     */
    public static final int[] ATTRS_y = {
        0x01010119, 0x7f040387, 0x7f040423, 0x7f040424
    };

    /**
     * 0x01010142 is index 0 here and index 2 in ATTRS_D5.
     */
    public static final int[] ATTRS_z = {
        0x01010142, 0x7f04041f, 0x7f040420, 0x7f040421
    };

    /**
     * All seven entries are 0x0101 values. 0x01010034 at index 0 also leads ATTRS_B, ATTRS_t0,
     * ATTRS_l7, ATTRS_q7 and ATTRS_W3.
     */
    public static final int[] ATTRS_A = {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };

    /**
     * Has 21 entries: one 0x0101 value at index 0, then twenty 0x7f04 values at 1 to 20.
     * 0x7f0401bb is index 15 here but index 12 in ATTRS_H5.
     */
    public static final int[] ATTRS_B = {
        0x01010034, 0x7f040039, 0x7f04003a, 0x7f04003b, 0x7f04003c, 0x7f04003d, 0x7f040156,
        0x7f040157, 0x7f040158, 0x7f040159, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015e,
        0x7f04019c, 0x7f0401bb, 0x7f0401c4, 0x7f040224, 0x7f040279, 0x7f0403d0, 0x7f040407
    };

    /**
     * Has 125 entries. The first two are 0x0101 values at indices 0 and 1, and 0x7f040002 to
     * 0x7f04000e fill indices 2 to 14. 0x7f04000f is not in this array, so 0x7f040010 lands at
     * index 15, not 16.
     */
    public static final int[] ATTRS_C = {
        0x01010057, 0x010100ae, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006,
        0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d,
        0x7f04000e, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015,
        0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c,
        0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040024, 0x7f040025, 0x7f040026,
        0x7f040027, 0x7f040028, 0x7f040038, 0x7f040064, 0x7f040076, 0x7f040077, 0x7f040078,
        0x7f040079, 0x7f04007a, 0x7f040080, 0x7f040081, 0x7f040098, 0x7f0400a2, 0x7f0400d9,
        0x7f0400da, 0x7f0400db, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400f1,
        0x7f0400f3, 0x7f0400fe, 0x7f04011c, 0x7f040146, 0x7f040147, 0x7f040148, 0x7f04014c,
        0x7f040151, 0x7f040162, 0x7f040163, 0x7f040166, 0x7f040167, 0x7f040168, 0x7f0401dd,
        0x7f0401ef, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040282, 0x7f040283,
        0x7f040284, 0x7f040285, 0x7f040286, 0x7f040287, 0x7f040288, 0x7f040289, 0x7f04028a,
        0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f040332, 0x7f040334, 0x7f040341, 0x7f040343,
        0x7f040344, 0x7f040345, 0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361, 0x7f04037f,
        0x7f040380, 0x7f0403ae, 0x7f0403e7, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ed,
        0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403fb, 0x7f0403fc, 0x7f040434, 0x7f040435,
        0x7f040437, 0x7f040438, 0x7f040459, 0x7f040467, 0x7f040468, 0x7f040469, 0x7f04046a,
        0x7f04046b, 0x7f04046c, 0x7f04046d, 0x7f04046e, 0x7f04046f, 0x7f040470
    };

    /**
     * Has twelve 0x7f04 entries in rising order, at indices 0 to 11.
     */
    public static final int[] ATTRS_D = {
        0x7f040040, 0x7f04004b, 0x7f04004c, 0x7f04004e, 0x7f04004f, 0x7f040050, 0x7f0401df,
        0x7f0401e0, 0x7f0402bb, 0x7f040308, 0x7f040457, 0x7f040458
    };

    /**
     * Has nine entries: one 0x0101 value at index 0, then eight 0x7f04 values.
     */
    public static final int[] ATTRS_Q = {
        0x01010139, 0x7f0401d5, 0x7f0401f6, 0x7f0402c7, 0x7f04036a, 0x7f04036c, 0x7f040440,
        0x7f040443, 0x7f040445
    };

    /**
     * Has twelve entries. The last three, 0x7f040315, 0x7f040317 and 0x7f040318, also appear
     * together in ATTRS_V and ATTRS_w2.
     */
    public static final int[] ATTRS_R = {
        0x7f040048, 0x7f040169, 0x7f040190, 0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194,
        0x7f0401d8, 0x7f040302, 0x7f040315, 0x7f040317, 0x7f040318
    };

    /**
     * Holds two entries, one 0x0101 value and one 0x7f04 value.
     */
    public static final int[] ATTRS_S = { 0x01010140, 0x7f040205 };

    /**
     * Has 22 entries: three 0x0101 values at indices 0 to 2, then nineteen 0x7f04 values. Indices
     * 20 and 21 hold the pair 0x7f040365 and 0x7f040368, which recurs in several other arrays.
     */
    public static final int[] ATTRS_V = {
        0x0101011f, 0x01010120, 0x01010440, 0x7f040048, 0x7f040057, 0x7f040058, 0x7f040059,
        0x7f04005a, 0x7f04005b, 0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f0401ca, 0x7f040290,
        0x7f040291, 0x7f040292, 0x7f040315, 0x7f040317, 0x7f040318, 0x7f04031b, 0x7f040365,
        0x7f040368
    };

    /**
     * Has a single entry, so only index 0 is valid.
     */
    public static final int[] ATTRS_r0 = { 0x7f04002a };

    /**
     * Has 13 entries. Five of its values (0x7f040113, 114, 116, 117, 119) also appear in ATTRS_m5,
     * which adds 0x7f040115 and 0x7f040118 between them. Equal values therefore sit at different
     * indices in the two arrays.
     */
    public static final int[] ATTRS_s0 = {
        0x0101013f, 0x01010140, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040088, 0x7f040089,
        0x7f04008a, 0x7f040113, 0x7f040114, 0x7f040116, 0x7f040117, 0x7f040119
    };

    /**
     * Has 42 entries: seven 0x0101 values at indices 0 to 6, then thirty-five 0x7f04 values at 7
     * to 41.
     */
    public static final int[] ATTRS_t0 = {
        0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5,
        0x7f04009b, 0x7f04009c, 0x7f0400a0, 0x7f0400a1, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5,
        0x7f0400a7, 0x7f0400a8, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad,
        0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f0400b6, 0x7f0400c5, 0x7f0400c6, 0x7f0400c7,
        0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f040176, 0x7f0401d6, 0x7f0401e3,
        0x7f0401e7, 0x7f040350, 0x7f040365, 0x7f040368, 0x7f04036e, 0x7f0403fd, 0x7f04040c
    };

    /**
     * Shares 0x7f040362 and 0x7f040377 with ATTRS_i3. Here they sit at indices 4 and 6; in
     * ATTRS_i3 they are at 1 and 2.
     */
    public static final int[] ATTRS_j1 = {
        0x7f04009a, 0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f040362, 0x7f040376, 0x7f040377
    };

    public static final int[] ATTRS_r1 = { 0x7f0401f7, 0x7f0401f9, 0x7f0401fa };

    public static final int[] ATTRS_s1 = { 0x7f0400c1, 0x7f0400c4 };

    /**
     * Its middle entry, 0x7f0402af, is the only entry of ATTRS_S4.
     */
    public static final int[] ATTRS_v1 = { 0x7f0400c2, 0x7f0402af, 0x7f040363 };

    /**
     * Has 23 entries, all 0x7f04 values in rising order, at indices 0 to 22.
     */
    public static final int[] ATTRS_z1 = {
        0x7f0400d0, 0x7f0400d1, 0x7f0400d2, 0x7f04011a, 0x7f040181, 0x7f040182, 0x7f040183,
        0x7f040184, 0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188, 0x7f04018f, 0x7f0401c6,
        0x7f0402be, 0x7f040359, 0x7f04035b, 0x7f040397, 0x7f040425, 0x7f040427, 0x7f040428,
        0x7f04042f, 0x7f040433
    };

    public static final int[] ATTRS_A1 = { 0x7f04022d, 0x7f04022e };

    /**
     * 0x010101a5 at index 0 here is also index 0 of ATTRS_u2 and index 2 of ATTRS_q4.
     */
    public static final int[] ATTRS_B1 = { 0x010101a5, 0x0101031f, 0x7f04002b };

    public static final int[] ATTRS_C1 = { 0x01010107, 0x7f04007b, 0x7f040082, 0x7f040083 };

    /**
     * Shares a long block of consecutive values from 0x7f040232 to 0x7f04025f with ATTRS_E1,
     * ATTRS_G1 and ATTRS_C2. The four arrays differ in which values they leave out, so the same
     * value rarely has the same index in all four. All four skip 0x7f040260.
     */
    public static final int[] ATTRS_D1 = {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8,
        0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f,
        0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326,
        0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04002e,
        0x7f04002f, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040097, 0x7f040108, 0x7f040109,
        0x7f040155, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac,
        0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3,
        0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401b9, 0x7f0401cc, 0x7f040232,
        0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239,
        0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240,
        0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247,
        0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e,
        0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255,
        0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c,
        0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264,
        0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026d, 0x7f040275,
        0x7f0402f9, 0x7f0402fa, 0x7f040324, 0x7f04032b, 0x7f040330, 0x7f04033c, 0x7f04033d,
        0x7f04033e, 0x7f040448, 0x7f04044a, 0x7f04044c, 0x7f04045e
    };

    /**
     * Its leading 0x0101 block differs from that of ATTRS_D1: it adds values such as 0x010100d5 to
     * 0x010100d9. Every shared 0x7f04 value therefore sits at a higher index here than in
     * ATTRS_D1.
     */
    public static final int[] ATTRS_E1 = {
        0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc,
        0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
        0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5,
        0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f040052, 0x7f040053, 0x7f040054,
        0x7f040097, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400bd, 0x7f0400be, 0x7f040105,
        0x7f040108, 0x7f040109, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab,
        0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2,
        0x7f0401b3, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7, 0x7f0401b8, 0x7f0401b9, 0x7f0401cc,
        0x7f040227, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237,
        0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d, 0x7f04023e,
        0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245,
        0x7f040246, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c,
        0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253,
        0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a,
        0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040261, 0x7f040262,
        0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269,
        0x7f04026d, 0x7f04026e, 0x7f040275
    };

    public static final int[] ATTRS_F1 = { 0x7f04010b, 0x7f04032f };

    /**
     * Unlike ATTRS_D1, this array has neither 0x7f040244 nor 0x7f04025b. 0x7f040245 therefore
     * follows 0x7f040243 directly, and every entry after each gap sits one place earlier than a
     * run without gaps would put it.
     */
    public static final int[] ATTRS_G1 = {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8,
        0x010100f9, 0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5,
        0x010101b6, 0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
        0x01010440, 0x7f04002e, 0x7f04002f, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040097,
        0x7f040104, 0x7f040108, 0x7f040109, 0x7f040145, 0x7f040155, 0x7f0401a7, 0x7f0401a8,
        0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af,
        0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401b5, 0x7f0401b6, 0x7f0401b7,
        0x7f0401b8, 0x7f0401b9, 0x7f0401cc, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235,
        0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c,
        0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243,
        0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b,
        0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252,
        0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259,
        0x7f04025a, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040261, 0x7f040262,
        0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269,
        0x7f04026d, 0x7f040275, 0x7f0402f9, 0x7f0402fa, 0x7f040324, 0x7f04032b, 0x7f040330,
        0x7f04033e, 0x7f04044a, 0x7f04044c
    };

    public static final int[] ATTRS_H1 = { 0x7f040220, 0x7f040395 };

    /**
     * Has seven entries. 0x7f040260, which the larger arrays above all skip, appears here at index
     * 4.
     */
    public static final int[] ATTRS_I1 = {
        0x010100b3, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f040260, 0x7f04026b, 0x7f04026c
    };

    /**
     * Has eleven 0x7f04 entries. 0x7f040132 to 0x7f040137 are consecutive at indices 1 to 6,
     * followed by 0x7f040139 to 0x7f04013b at 7 to 9, which skips 0x7f040138.
     */
    public static final int[] ATTRS_J1 = {
        0x7f040036, 0x7f040132, 0x7f040133, 0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
        0x7f040139, 0x7f04013a, 0x7f04013b, 0x7f0402c5
    };

    public static final int[] ATTRS_K1 = {
        0x7f040034, 0x7f040035, 0x7f040051, 0x7f0400d8, 0x7f04015a, 0x7f0401c9, 0x7f04037e,
        0x7f040413
    };

    /**
     * Has one entry, 0x7f040169. The same value also appears in ATTRS_a, ATTRS_k, ATTRS_R,
     * ATTRS_M1, ATTRS_Q1, ATTRS_O2, ATTRS_w4, ATTRS_M4 and ATTRS_p5, each time at its own index.
     */
    public static final int[] ATTRS_L1 = { 0x7f040169 };

    public static final int[] ATTRS_M1 = {
        0x7f0400cf, 0x7f040169, 0x7f040189, 0x7f0401d6, 0x7f04036e, 0x7f040372
    };

    /**
     * ATTRS_g2 holds just the first of these two values, so index 0 gives the same number in both
     * arrays, while index 1 exists only here.
     */
    public static final int[] ATTRS_N1 = { 0x7f040055, 0x7f040056 };

    /**
     * Has seventeen entries: one 0x0101 value at index 0, then sixteen 0x7f04 values.
     */
    public static final int[] ATTRS_Q1 = {
        0x0101000e, 0x7f040048, 0x7f040049, 0x7f040063, 0x7f040169, 0x7f040176, 0x7f040195,
        0x7f040196, 0x7f0401d6, 0x7f0401e1, 0x7f0402bd, 0x7f040339, 0x7f040350, 0x7f040365,
        0x7f040368, 0x7f04036e, 0x7f040453
    };

    public static final int[] ATTRS_g2 = { 0x7f040055 };

    public static final int[] ATTRS_i2 = { 0x7f040216, 0x7f04027a };

    /**
     * Its seven values run consecutively from 0x7f0401bc, so each index equals the value minus
     * 0x7f0401bc. For example, 0x7f0401bf sits at index 3.
     */
    public static final int[] ATTRS_l2 = {
        0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f0401c0, 0x7f0401c1, 0x7f0401c2
    };

    public static final int[] ATTRS_m2 = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401ba, 0x7f0401c3,
        0x7f0401c4, 0x7f0401c5, 0x7f040451
    };

    public static final int[] ATTRS_n2 = { 0x01010109, 0x01010200, 0x7f0401c7 };

    /**
     * ATTRS_s2 holds the same values minus 0x010100d0. As a result 0x010100d1 is at index 2 here
     * but at index 1 there.
     */
    public static final int[] ATTRS_r2 = { 0x01010003, 0x010100d0, 0x010100d1 };

    public static final int[] ATTRS_s2 = { 0x01010003, 0x010100d1 };

    /**
     * Has twelve entries, all 0x0101 values in rising order.
     */
    public static final int[] ATTRS_t2 = {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
        0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] ATTRS_u2 = { 0x010101a5, 0x01010514 };

    /**
     * Has fourteen 0x7f04 entries in rising order, at indices 0 to 13.
     */
    public static final int[] ATTRS_v2 = {
        0x7f04002d, 0x7f040060, 0x7f040075, 0x7f04011b, 0x7f04012f, 0x7f0401f0, 0x7f0401f1,
        0x7f0401f2, 0x7f0401f3, 0x7f040313, 0x7f040352, 0x7f040353, 0x7f040356, 0x7f040460
    };

    /**
     * These seven values also appear, in the same order and without gaps, at indices 13 to 19 of
     * ATTRS_V. Entry i here therefore equals ATTRS_V[i + 13]; for example, 0x7f040315 is index 3
     * here and 16 there.
     */
    public static final int[] ATTRS_w2 = {
        0x7f040290, 0x7f040291, 0x7f040292, 0x7f040315, 0x7f040317, 0x7f040318, 0x7f04031b
    };

    /**
     * Has 19 entries. Indices 0 to 9 hold 0x0101031f to 0x01010328, then 0x010103fa and 0x01010440
     * sit at 10 and 11, followed by seven 0x7f04 values at 12 to 18.
     */
    public static final int[] ATTRS_x2 = {
        0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040131, 0x7f0401c8,
        0x7f0402f9, 0x7f0402fb, 0x7f040448, 0x7f04044a, 0x7f04044c
    };

    /**
     * Has the same first sixteen entries as ATTRS_A2. After that, this array ends with 0x7f040462
     * to 0x7f040466 and ATTRS_A2 ends with 0x7f040461 to 0x7f040465. So 0x7f040462 is index 16
     * here but index 17 there.
     */
    public static final int[] ATTRS_y2 = {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103fa, 0x01010440, 0x7f040131, 0x7f0401c8, 0x7f0402f9, 0x7f0402fb,
        0x7f04044a, 0x7f04044c, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466
    };

    /**
     * Has twelve 0x7f04 entries. Several of them, such as 0x7f0401c8 and 0x7f0402fb, also appear
     * in ATTRS_x2, ATTRS_y2, ATTRS_A2 and ATTRS_B2.
     */
    public static final int[] ATTRS_z2 = {
        0x7f040131, 0x7f040155, 0x7f0401c8, 0x7f04021e, 0x7f0402fb, 0x7f040324, 0x7f040326,
        0x7f040327, 0x7f040328, 0x7f040329, 0x7f040378, 0x7f04044a
    };

    public static final int[] ATTRS_A2 = {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103fa, 0x01010440, 0x7f040131, 0x7f0401c8, 0x7f0402f9, 0x7f0402fb,
        0x7f04044a, 0x7f04044c, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465
    };

    public static final int[] ATTRS_B2 = {
        0x7f0401c8, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f04030a, 0x7f04030c, 0x7f04030d,
        0x7f04044e, 0x7f04044f, 0x7f040450, 0x7f04045b, 0x7f04045c, 0x7f04045d
    };

    /**
     * Has no 0x7f040254, unlike ATTRS_D1, so 0x7f040255 follows 0x7f040253 directly. It also ends
     * with four 0x7f0402 values that the larger arrays above lack.
     */
    public static final int[] ATTRS_C2 = {
        0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
        0x010103b5, 0x010103b6, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040097, 0x7f040108,
        0x7f040109, 0x7f0401cc, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236,
        0x7f040237, 0x7f040238, 0x7f040239, 0x7f04023a, 0x7f04023b, 0x7f04023c, 0x7f04023d,
        0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243, 0x7f040244,
        0x7f040245, 0x7f040246, 0x7f040247, 0x7f040248, 0x7f040249, 0x7f04024a, 0x7f04024b,
        0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252,
        0x7f040253, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a,
        0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040261, 0x7f040262,
        0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269,
        0x7f04026d, 0x7f040275, 0x7f0402bc, 0x7f0402c0, 0x7f0402c6, 0x7f0402ca
    };

    /**
     * Has nine entries: five 0x0101 values at indices 0 to 4, then four 0x7f04 values.
     */
    public static final int[] ATTRS_D2 = {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f04014a, 0x7f04014f,
        0x7f0402c2, 0x7f04036d
    };

    public static final int[] ATTRS_E2 = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };

    public static final int[] ATTRS_F2 = { 0x7f0401f4, 0x7f0401f8 };

    public static final int[] ATTRS_G2 = { 0x010102ac, 0x010102ad };

    /**
     * Its four values are consecutive from 0x7f040041, so index i holds 0x7f040041 + i.
     */
    public static final int[] ATTRS_H2 = { 0x7f040041, 0x7f040042, 0x7f040043, 0x7f040044 };

    /**
     * Its six values are consecutive from 0x7f040293, so index i holds 0x7f040293 + i; index 5
     * holds 0x7f040298.
     */
    public static final int[] ATTRS_I2 = {
        0x7f040293, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f040298
    };

    public static final int[] ATTRS_J2 = { 0x01010220, 0x0101048c, 0x7f040373, 0x7f040374 };

    /**
     * Has 21 entries. Its first eight begin with 0x010100d4 at index 0 and include 0x7f040048 and
     * 0x7f040049 at indices 6 and 7; the three-entry ATTRS_v7 holds the same three values at
     * indices 0, 1 and 2.
     */
    public static final int[] ATTRS_O2 = {
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f040048,
        0x7f040049, 0x7f040123, 0x7f040169, 0x7f0401e2, 0x7f0401e4, 0x7f0401e5, 0x7f0401e6,
        0x7f0401e8, 0x7f0401e9, 0x7f040350, 0x7f040365, 0x7f040368, 0x7f040398, 0x7f040399
    };

    /**
     * Has three entries. It shares its last two values with ATTRS_j1, but its first value is
     * 0x7f040099 where ATTRS_j1 starts with 0x7f04009a.
     */
    public static final int[] ATTRS_i3 = { 0x7f040099, 0x7f040362, 0x7f040377 };

    public static final int[] ATTRS_m3 = {
        0x0101020d, 0x7f04013c, 0x7f04013d, 0x7f04013e, 0x7f04013f, 0x7f040307, 0x7f040342,
        0x7f040471, 0x7f040472, 0x7f040473
    };

    public static final int[] ATTRS_v3 = {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f040203, 0x7f04020f, 0x7f040210,
        0x7f040217, 0x7f040218, 0x7f04021c
    };

    /**
     * Has thirteen entries: one 0x0101 value at index 0, then twelve 0x7f04 values.
     */
    public static final int[] ATTRS_G3 = {
        0x010101e5, 0x7f040087, 0x7f04009b, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0,
        0x7f040350, 0x7f040365, 0x7f040368, 0x7f040392, 0x7f040398, 0x7f040399
    };

    /**
     * ATTRS_M3 holds the same values minus 0x7f040096, and ATTRS_E5 holds only 0x7f040455. So
     * 0x7f040455 is index 2 here, index 1 in ATTRS_M3 and index 0 in ATTRS_E5.
     */
    public static final int[] ATTRS_H3 = { 0x7f040082, 0x7f040096, 0x7f040455 };

    public static final int[] ATTRS_L3 = { 0x7f04014b, 0x7f04014d, 0x7f04014e, 0x7f040150, 0x7f040225 };

    public static final int[] ATTRS_M3 = { 0x7f040082, 0x7f040455 };

    /**
     * Holds the pair 0x7f040365 and 0x7f040368 on its own. Elsewhere the same pair appears inside
     * ATTRS_V, ATTRS_t0, ATTRS_Q1, ATTRS_M4 and others at their own indices.
     */
    public static final int[] ATTRS_P3 = { 0x7f040365, 0x7f040368 };

    /**
     * Differs from ATTRS_W3 only at index 0. Indices 1 and 2 hold the same two values in both
     * arrays.
     */
    public static final int[] ATTRS_S3 = { 0x010104b6, 0x0101057f, 0x7f040279 };

    public static final int[] ATTRS_W3 = { 0x01010034, 0x0101057f, 0x7f040279 };

    public static final int[] ATTRS_a4 = { 0x7f0400c3, 0x7f04021f };

    public static final int[] ATTRS_b4 = { 0x7f04028c, 0x7f04028e, 0x7f040302, 0x7f0403a3, 0x7f040426 };

    /**
     * Five of these six values also appear in ATTRS_i4, at indices 1, 2, 4, 5 and 6. The sixth,
     * 0x010101e0, is not there, so the two arrays cannot be read as one being a prefix or subset
     * of the other.
     */
    public static final int[] ATTRS_h4 = {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };

    /**
     * Has 23 entries: thirteen 0x0101 values at indices 0 to 12, then ten 0x7f04 values at 13 to
     * 22.
     */
    public static final int[] ATTRS_i4 = {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df,
        0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f04000f,
        0x7f040021, 0x7f040023, 0x7f04002c, 0x7f04010c, 0x7f0401e8, 0x7f0401e9, 0x7f040309,
        0x7f04036b, 0x7f04043a
    };

    public static final int[] ATTRS_j4 = {
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131,
        0x7f040338, 0x7f04039c
    };

    /**
     * Its six values are consecutive from 0x7f0402cb, so index i holds 0x7f0402cb + i.
     */
    public static final int[] ATTRS_k4 = {
        0x7f0402cb, 0x7f0402cc, 0x7f0402cd, 0x7f0402ce, 0x7f0402cf, 0x7f0402d0
    };

    public static final int[] ATTRS_l4 = {
        0x7f04002e, 0x7f04002f, 0x7f040155, 0x7f0402f8, 0x7f0402fa, 0x7f040324, 0x7f04033c,
        0x7f04033d, 0x7f04033e, 0x7f04044a
    };

    public static final int[] ATTRS_m4 = { 0x7f04030b, 0x7f04030e };

    public static final int[] ATTRS_n4 = {
        0x7f040032, 0x7f040130, 0x7f040227, 0x7f0402d1, 0x7f0402f9, 0x7f04036f
    };

    public static final int[] ATTRS_o4 = { 0x7f040140, 0x7f040228 };

    /**
     * Its three values are consecutive from 0x7f0403cd.
     */
    public static final int[] ATTRS_p4 = { 0x7f0403cd, 0x7f0403ce, 0x7f0403cf };

    public static final int[] ATTRS_q4 = {
        0x01010155, 0x01010159, 0x010101a5, 0x7f04028f, 0x7f040365
    };

    /**
     * Has fourteen 0x7f04 entries. 0x7f040048 at index 0 and 0x7f040169 at index 1 are both values
     * shared with many other arrays.
     */
    public static final int[] ATTRS_w4 = {
        0x7f040048, 0x7f040169, 0x7f040201, 0x7f040202, 0x7f040207, 0x7f040208, 0x7f04020c,
        0x7f04020d, 0x7f04020e, 0x7f04021a, 0x7f04021b, 0x7f04021c, 0x7f040223, 0x7f0402c3
    };

    public static final int[] ATTRS_L4 = {
        0x7f0401cf, 0x7f04020a, 0x7f0402c4, 0x7f040315, 0x7f04031b
    };

    /**
     * Has 35 entries: four 0x0101 values at indices 0 to 3, then thirty-one 0x7f04 values at 4 to
     * 34.
     */
    public static final int[] ATTRS_M4 = {
        0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f040066, 0x7f04014d, 0x7f04014e,
        0x7f040160, 0x7f040169, 0x7f0401cf, 0x7f040202, 0x7f040204, 0x7f040206, 0x7f040207,
        0x7f040208, 0x7f040209, 0x7f04020e, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f040212,
        0x7f040213, 0x7f040214, 0x7f040215, 0x7f040219, 0x7f04021c, 0x7f04021d, 0x7f0402c3,
        0x7f040365, 0x7f040368, 0x7f04039d, 0x7f04039e, 0x7f04039f, 0x7f0403a0, 0x7f04043b
    };

    public static final int[] ATTRS_N4 = { 0x7f0400c0, 0x7f0403cc };

    /**
     * Has nineteen 0x7f04 entries. 0x7f040382 to 0x7f040386 are consecutive at indices 11 to 15.
     */
    public static final int[] ATTRS_O4 = {
        0x7f040037, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040278, 0x7f0402b8, 0x7f0402bf,
        0x7f0402fe, 0x7f040306, 0x7f040310, 0x7f040351, 0x7f040382, 0x7f040383, 0x7f040384,
        0x7f040385, 0x7f040386, 0x7f04043c, 0x7f04043d, 0x7f04043e
    };

    public static final int[] ATTRS_P4 = { 0x01010176, 0x010102c9, 0x7f040312 };

    /**
     * Has a single entry, so only index 0 is valid.
     */
    public static final int[] ATTRS_Q4 = { 0x7f04038f };

    public static final int[] ATTRS_R4 = { 0x010100dc, 0x0101031f, 0x7f040254, 0x7f0402f9, 0x7f04045e };

    public static final int[] ATTRS_S4 = { 0x7f0402af };

    public static final int[] ATTRS_U4 = { 0x7f0402c8, 0x7f040456 };

    public static final int[] ATTRS_V4 = { 0x7f040314, 0x7f04031a };

    /**
     * Has twelve entries: three 0x0101 values, then 0x7f040197 to 0x7f04019b consecutive at
     * indices 3 to 7.
     */
    public static final int[] ATTRS_W4 = {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f040197, 0x7f040198, 0x7f040199, 0x7f04019a,
        0x7f04019b, 0x7f040229, 0x7f04034f, 0x7f04037d, 0x7f040388
    };

    public static final int[] ATTRS_X4 = { 0x7f0401fc };

    public static final int[] ATTRS_Y4 = { 0x7f04005c };

    /**
     * Has seventeen entries: four 0x0101 values at indices 0 to 3, then thirteen 0x7f04 values.
     */
    public static final int[] ATTRS_a5 = {
        0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0400c5, 0x7f040103, 0x7f040141,
        0x7f0401cb, 0x7f0401ea, 0x7f040226, 0x7f04033f, 0x7f040340, 0x7f04035c, 0x7f04035d,
        0x7f0403a1, 0x7f0403aa, 0x7f04045f
    };

    /**
     * Has ten entries. 0x7f04011e to 0x7f040122 fill indices 0 to 4, then 0x7f040124 follows at
     * index 5, which skips 0x7f040123.
     */
    public static final int[] ATTRS_b5 = {
        0x7f04011e, 0x7f04011f, 0x7f040120, 0x7f040121, 0x7f040122, 0x7f040124, 0x7f040125,
        0x7f040126, 0x7f040127, 0x7f040128
    };

    /**
     * Holds 0x7f040113 to 0x7f040119 consecutively at indices 0 to 6, then 0x7f040365, 0x7f040368,
     * 0x7f040398 and 0x7f040399.
     */
    public static final int[] ATTRS_m5 = {
        0x7f040113, 0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119,
        0x7f040365, 0x7f040368, 0x7f040398, 0x7f040399
    };

    /**
     * Has 22 entries: five 0x0101 values at indices 0 to 4, then seventeen 0x7f04 values.
     */
    public static final int[] ATTRS_n5 = {
        0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f0401cd, 0x7f0401ce,
        0x7f040221, 0x7f040222, 0x7f040414, 0x7f040415, 0x7f040416, 0x7f040417, 0x7f040418,
        0x7f04041c, 0x7f04041d, 0x7f04041e, 0x7f040422, 0x7f040440, 0x7f040441, 0x7f040442,
        0x7f040444
    };

    /**
     * Its three values are consecutive from 0x7f04037a.
     */
    public static final int[] ATTRS_o5 = { 0x7f04037a, 0x7f04037b, 0x7f04037c };

    public static final int[] ATTRS_p5 = {
        0x0101011f, 0x7f040022, 0x7f040030, 0x7f040045, 0x7f040048, 0x7f040049, 0x7f040169,
        0x7f0402b9
    };

    /**
     * Has four 0x0101 values at indices 0 to 3, with 0x7f040333 last at index 4.
     */
    public static final int[] ATTRS_y5 = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040333 };

    public static final int[] ATTRS_z5 = { 0x010100d0, 0x7f04010a };

    /**
     * Holds the same contents as ATTRS_h in a separate array object. A write through either field
     * does not change the other.
     */
    public static final int[] ATTRS_A5 = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };

    /**
     * Has a single entry, 0x01010199, which is also the last entry of ATTRS_i and the first of
     * ATTRS_j.
     */
    public static final int[] ATTRS_B5 = { 0x01010199 };

    public static final int[] ATTRS_C5 = { 0x7f040142 };

    /**
     * Has fourteen entries: three 0x0101 values, then eleven 0x7f04 values.
     */
    public static final int[] ATTRS_D5 = {
        0x01010124, 0x01010125, 0x01010142, 0x7f040370, 0x7f040381, 0x7f0403ac, 0x7f0403ad,
        0x7f0403af, 0x7f040419, 0x7f04041a, 0x7f04041b, 0x7f04043f, 0x7f040446, 0x7f040447
    };

    public static final int[] ATTRS_E5 = { 0x7f040455 };

    public static final int[] ATTRS_F5 = { 0x01010002, 0x010100f2, 0x0101014f };

    /**
     * Has 26 entries. Indices 0 to 21 hold 0x7f0403b0 to 0x7f0403c5 consecutively. Index 22 then
     * holds 0x7f0403c7 and index 23 holds 0x7f0403c9, skipping 0x7f0403c6 and 0x7f0403c8, so the
     * rule index = value − 0x7f0403b0 stops holding at index 22.
     */
    public static final int[] ATTRS_G5 = {
        0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b4, 0x7f0403b5, 0x7f0403b6,
        0x7f0403b7, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc, 0x7f0403bd,
        0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c1, 0x7f0403c2, 0x7f0403c3, 0x7f0403c4,
        0x7f0403c5, 0x7f0403c7, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb
    };

    /**
     * Has sixteen entries: twelve 0x0101 values at indices 0 to 11, then four 0x7f04 values at 12
     * to 15.
     */
    public static final int[] ATTRS_H5 = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161,
        0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401bb, 0x7f0401c4,
        0x7f0403d0, 0x7f040407
    };

    public static final int[] ATTRS_V5 = { 0x7f040402 };

    /**
     * Has 67 entries. Seven 0x0101 values sit at indices 0 to 6, and 0x7f04006a to 0x7f040074
     * follow consecutively at indices 7 to 17.
     */
    public static final int[] ATTRS_X5 = {
        0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a,
        0x7f04006a, 0x7f04006b, 0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070,
        0x7f040071, 0x7f040072, 0x7f040073, 0x7f040074, 0x7f040129, 0x7f04012a, 0x7f04012b,
        0x7f04012c, 0x7f04012d, 0x7f04012e, 0x7f04016e, 0x7f04016f, 0x7f040170, 0x7f040171,
        0x7f040172, 0x7f040173, 0x7f040177, 0x7f040178, 0x7f040179, 0x7f04017a, 0x7f04017b,
        0x7f04017c, 0x7f04017d, 0x7f040180, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4,
        0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f04031f, 0x7f040320, 0x7f040321,
        0x7f040322, 0x7f040323, 0x7f04032c, 0x7f04032d, 0x7f04032e, 0x7f040335, 0x7f040336,
        0x7f040337, 0x7f040365, 0x7f040368, 0x7f04038a, 0x7f04038b, 0x7f04038c, 0x7f04038d,
        0x7f04038e, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9
    };

    public static final int[] ATTRS_l7 = {
        0x01010034, 0x7f040174, 0x7f040175
    };

    /**
     * Has thirty entries. Indices 5 to 10 hold 0x7f04010d to 0x7f040112, the same six consecutive
     * values that fill indices 3 to 8 of ATTRS_a.
     */
    public static final int[] ATTRS_p7 = {
        0x010100af, 0x01010140, 0x7f04007c, 0x7f0400cd, 0x7f0400ce, 0x7f04010d, 0x7f04010e,
        0x7f04010f, 0x7f040110, 0x7f040111, 0x7f040112, 0x7f04028b, 0x7f04028d, 0x7f0402ba,
        0x7f0402c3, 0x7f040300, 0x7f040301, 0x7f040333, 0x7f0403a2, 0x7f0403a4, 0x7f0403a5,
        0x7f040425, 0x7f040429, 0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e,
        0x7f040430, 0x7f040431
    };

    /**
     * Has eight entries: seven 0x0101 values at indices 0 to 6, and 0x7f040048 at index 7.
     */
    public static final int[] ATTRS_q7 = {
        0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f,
        0x7f040048
    };

    /**
     * Entries 0 to 10 here equal entries 1 to 11 of ATTRS_x2. The last entry, 0x7f040448, is index
     * 11 here and index 16 in ATTRS_x2.
     */
    public static final int[] ATTRS_r7 = {
        0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326,
        0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f040448
    };

    public static final int[] ATTRS_s7 = {
        0x010100d0, 0x7f04003e, 0x7f040106, 0x7f040107, 0x7f040164, 0x7f040228, 0x7f0402f6,
        0x7f040324, 0x7f040389, 0x7f040449, 0x7f04044b
    };

    /**
     * After 0x7f04010a at index 0, indices 1 to 4 hold the consecutive values 0x7f04034b to
     * 0x7f04034e.
     */
    public static final int[] ATTRS_t7 = {
        0x7f04010a, 0x7f04034b, 0x7f04034c, 0x7f04034d, 0x7f04034e
    };

    /**
     * Has two 0x0101 values at indices 0 and 1, then three 0x7f04 values at 2 to 4.
     */
    public static final int[] ATTRS_u7 = {
        0x01010000, 0x010100da, 0x7f040316, 0x7f040319, 0x7f040411
    };

    /**
     * Its three values are the same as indices 0, 6 and 7 of ATTRS_O2.
     */
    public static final int[] ATTRS_v7 = { 0x010100d4, 0x7f040048, 0x7f040049 };

    /**
     * Has a single entry, 0x010100c4. The same value opens ATTRS_D1, ATTRS_E1, ATTRS_G1 and
     * ATTRS_C2.
     */
    public static final int[] ATTRS_w7 = { 0x010100c4 };

    /**
     * Holds three 0x0101 values in rising order, at indices 0 to 2.
     */
    public static final int[] ATTRS_x7 = { 0x010100d0, 0x010100f2, 0x010100f3 };
}
