/*
 * Builds a fixed set of color-scheme variants on top of ColorScheme, each chosen by one integer
 * code passed at construction. The constructor turns that code into a base palette number for the
 * superclass and stores the code. Both overrides read the stored code on every call: getScale and
 * getColor branch first on the variant, then on the integer role requested, and return a
 * hard-coded value for the roles a branch lists. Any role a branch does not list is answered by
 * the ColorScheme implementation. For getColor, so is every role when the code is outside 0 to 6,
 * which means each variant only states where it differs from its base palette.
 */
package ui.theme;

/**
 * Because the class is final and both overrides are final, the per-variant tables below are the
 * only answers for the roles they list. Callers holding a plain ColorScheme reference still reach
 * them through ordinary dynamic dispatch.
 */
public final class ThemeVariant extends ColorScheme {
    /**
     * Stored exactly as passed, even when outside 0 to 7, and never changed afterwards, so
     * repeated calls for the same role give the same result. It drives the base palette choice and
     * both switches. Codes 0 to 6 have their own color tables, and every other code takes the
     * default branches.
     */
    public final int variant;

    // Each variant is built on one of the base palettes of ColorScheme.
    public ThemeVariant(int variant)
    {
        // The nested conditional maps the variant to a base palette: 1 to 7, 2 to 2, 3 to 10, 4 to
        // 6, 5 to 8, 6 to 5, 7 to 4, and every other code falls through to 9, including 0, 8 and
        // negatives. So new ThemeVariant(3) calls super(10), while new ThemeVariant(0) and new
        // ThemeVariant(42) both call super(9). The mapping has to sit inside the super call
        // because Java allows no statement before it.
        super(variant == 1 ? 7 :
              variant == 2 ? 2 :
              variant == 3 ? 10 :
              variant == 4 ? 6 :
              variant == 5 ? 8 :
              variant == 6 ? 5 :
              variant == 7 ? 4 : 9);
        // Assigned only after super returns. If anything run inside the ColorScheme constructor
        // calls the overridden getScale or getColor, it reads variant as 0 and gets the variant-0
        // answers, whatever code was passed in.
        this.variant = variant;
    }

    /**
     * Pins a small set of roles to 1.0f and defers every other role to ColorScheme. Role 1 is
     * pinned for every code, and variants 2 and 3 also pin roles 3, 15 and 16. For example,
     * getScale(15) on variant 2 yields 1.0f, while the same call on variant 0 returns whatever
     * super.getScale(15) gives for palette 9.
     */
    @Override
    public final float getScale(int role)
    {
        // Codes 0, 1, 4, 5, 6 and the default branch have identical bodies, and so do codes 2 and
        // 3. Because each code has its own branch, editing one branch leaves the scale of every
        // other variant as it was.
        switch (variant)
        {
            // Variant 0 rests on base palette 9, and only role 1 is replaced here, so getScale(2)
            // for this variant is the palette-9 result from the superclass.
            case 0:
                switch (role)
                {
                    case 1:  return 1.0f;
                    // Returning the superclass value keeps the base palette's scale for every role
                    // not pinned above.
                    default: return super.getScale(role);
                }
            case 1:
                switch (role)
                {
                    case 1:  return 1.0f;
                    default: return super.getScale(role);
                }
            // Variants 2 and 3 are the only ones that pin more than role 1. The stacked labels let
            // roles 1, 3, 15 and 16 share the single 1.0f return.
            case 2:
                switch (role)
                {
                    case 1:
                    case 3:
                    case 15:
                    case 16:
                      return 1.0f;
                    default: return super.getScale(role);
                }
            // Same body as the variant 2 branch, but it sits on base palette 10 instead of 2, so
            // the roles it defers can still scale differently from variant 2.
            case 3:
                switch (role)
                {
                    case 1:
                    case 3:
                    case 15:
                    case 16:
                      return 1.0f;
                    default: return super.getScale(role);
                }
            // Variants 4, 5 and 6, on base palettes 6, 8 and 5, each pin only role 1, exactly as
            // variants 0 and 1 do.
            case 4:
                switch (role)
                {
                    case 1:  return 1.0f;
                    default: return super.getScale(role);
                }
            case 5:
                switch (role)
                {
                    case 1:  return 1.0f;
                    default: return super.getScale(role);
                }
            case 6:
                switch (role)
                {
                    case 1:  return 1.0f;
                    default: return super.getScale(role);
                }
            // Reached for variant 7 and for any code outside 0 to 7, such as -1 or 12. It behaves
            // like the variant 0 branch, so role 1 still gives 1.0f even though getColor leaves
            // these codes entirely to the base palette.
            default:
                switch (role)
                {
                    case 1:  return 1.0f;
                    default: return super.getScale(role);
                }
        }
    }

    /**
     * Looks up the role in the current variant's table and returns super.getColor(role) for any
     * role that table omits. Roles sharing one value are stacked under a single return, and Java
     * rejects duplicate labels, so a role appears at most once per variant. For example, variant 4
     * with role 90 matches the first group and returns -765666, while variant 4 with role 91 is
     * not listed and goes to ColorScheme.
     */
    @Override
    public final int getColor(int role)
    {
        // A code without a branch here keeps every color of its base palette. Variant 7, for
        // instance, is given palette 4 by the constructor and nothing in this method alters it.
        switch (variant)
        {
            // Variant 0 sits on base palette 9 and replaces thirteen distinct values across its
            // groups. Roles 1 to 7 and any role not named here come straight from that palette.
            case 0:
                switch (role)
                {
                    // Nineteen roles resolve to this one value, so changing the returned number
                    // shifts all of them together in variant 0 only.
                    case 8: case 12: case 45: case 58: case 61: case 65: case 67: case 85: case 89: case 103:
                    case 155: case 170: case 171: case 172: case 256: case 258: case 278: case 290: case 292:
                        return -14235942;
                    case 18: case 29: case 40: case 90: case 95: case 102: case 104: case 106: case 107:
                    case 108: case 109: case 282: case 301:
                        return -11677471;
                    // Roles 19, 28, 250, 265, 316 and 324 form one group in each of variants 0, 1,
                    // 4, 5 and 6, with a different value per variant. In variant 2 role 88 joins
                    // them. In variant 3 only 28, 250 and 324 stay together, 265 gets its own
                    // value, and 19 and 316 are not listed at all, so they come from base palette
                    // 10.
                    case 19: case 28: case 250: case 265: case 316: case 324:
                        return 1073790164;
                    case 22: case 182: case 260:
                        return -2033670;
                    // Thirty-one roles share this value, the biggest group in the variant 0 table.
                    case 25: case 27: case 34: case 38: case 42: case 46: case 62: case 63: case 166: case 167:
                    case 183: case 184: case 186: case 188: case 193: case 195: case 247: case 249: case 264:
                    case 269: case 271: case 273: case 277: case 279: case 280: case 284: case 285: case 286:
                    case 306: case 315: case 323:
                        return -16728876;
                    case 47: case 281: case 307:
                        return -5051406;
                    case 88:
                        return -3542795;
                    case 94: case 178:
                        return -16732991;
                    case 138: case 159: case 162: case 163: case 165:
                        return -16738393;
                    case 141:
                        return -16253130;
                    case 192:
                        return 273535201;
                    // Roles 222 and 223 share one value in variants 0, 1, 4, 5 and 6. Variants 2
                    // and 3 give them separate values and pair 222 with a different role.
                    case 222: case 223:
                        return 855686356;
                    case 288:
                        return 644860098;

                    // Any role not listed, for example role 1 or role 2, is answered by base
                    // palette 9, the one the constructor chose for this variant.
                    default:
                        return super.getColor(role);
                }
            // Variant 1 sits on base palette 7 and, unlike variant 0, also sets roles 261, 262,
            // 266 and 267. Here role 22 shares a value with 281 and 307, whereas variant 0 groups
            // 22 with 182 and 260.
            case 1:
                switch (role)
                {
                    case 8: case 25: case 38: case 40: case 45: case 58: case 65: case 67: case 85: case 89:
                    case 155: case 171: case 184: case 186: case 188: case 247: case 269: case 271: case 273:
                        return -10044566;
                    case 12: case 62: case 63: case 102: case 138: case 159: case 162: case 163: case 165:
                    case 178: case 195: case 277: case 279: case 286:
                        return -12345273;
                    case 18: case 29: case 95: case 104: case 106: case 107: case 108: case 109:
                        return -8271996;
                    case 19: case 28: case 250: case 265: case 316: case 324:
                        return 1078767440;
                    case 22: case 281: case 307:
                        return -3610935;
                    case 27: case 34: case 42: case 46: case 61: case 94: case 103: case 166: case 167: case 170:
                    case 172: case 183: case 193: case 249: case 256: case 258: case 264: case 278: case 280:
                    case 284: case 285: case 290: case 292: case 306: case 315: case 323:
                        return -11751600;
                    case 47:
                        return -5908825;
                    case 88:
                        return -2494758;
                    // Roles 90, 282 and 301 resolve to one shared value in each of variants 0, 1,
                    // 4, 5 and 6. Only variants 2 and 3 give role 90 a value of its own.
                    case 90: case 282: case 301:
                        return -8862081;
                    case 182:
                        return -1509911;
                    case 192:
                        return 275168106;
                    case 222: case 223:
                        return 860663632;
                    case 260:
                        return -1049122;
                    // Roles 261, 262 and 267 always share one value in every table from variant 1
                    // to variant 6. Variant 0 omits them, so there they fall back to base palette
                    // 9.
                    case 261: case 262: case 267:
                        return -9649564;
                    case 266:
                        return -4797475;
                    case 288:
                        return 748145474;

                    default:
                        return super.getColor(role);
                }
            // Variant 2 builds on base palette 2 and overrides far more roles than the other
            // branches. These include roles 1 to 7, which variants 0, 1, 4, 5 and 6 never touch.
            // Its values for roles 4, 5 and 6 are identical to those in variant 3.
            case 2:
                switch (role)
                {
                    case 1: case 181:
                        return -15461356;
                    case 2: case 3: case 13: case 41: case 43: case 52: case 68: case 96: case 179: case 185:
                    case 187: case 189: case 191: case 236: case 237: case 238: case 251: case 252: case 257:
                    case 259: case 266: case 270: case 272: case 274: case 291: case 293: case 329:
                        return -16777216;
                    case 4:
                        return -14671840;
                    case 5:
                        return 218103807;
                    case 6:
                        return 1879048192;
                    case 7: case 65: case 69: case 71: case 85: case 87: case 150:
                        return -14803426;
                    case 8:
                        return -13750738;
                    // Sixty-two roles share this single return value, the largest group anywhere
                    // in the method, so editing it changes all of them at once for variant 2.
                    case 12: case 15: case 21: case 25: case 34: case 38: case 40: case 42: case 45: case 46:
                    case 50: case 58: case 61: case 62: case 63: case 67: case 91: case 94: case 95: case 97:
                    case 102: case 103: case 141: case 148: case 149: case 151: case 163: case 166: case 167:
                    case 170: case 171: case 172: case 178: case 183: case 184: case 186: case 188: case 247:
                    case 248: case 255: case 256: case 258: case 263: case 269: case 271: case 273: case 277:
                    case 278: case 279: case 284: case 285: case 289: case 290: case 292: case 308: case 312:
                    case 313: case 314: case 318: case 325: case 334: case 348:
                        return -1;
                    case 14:
                        return 648061088;
                    case 18: case 27: case 29: case 195: case 249: case 264: case 286: case 315: case 323:
                        return -8750470;
                    case 19: case 28: case 88: case 250: case 265: case 316: case 324:
                        return 1081768570;
                    case 20: case 320:
                        return 1157627903;
                    case 22:
                        return 1442840575;
                    case 23: case 30: case 31: case 32: case 33: case 56: case 70: case 72: case 246: case 261:
                    case 262: case 267: case 310: case 311: case 327: case 336:
                        return -6250336;
                    case 24: case 164:
                        return -8854914;
                    case 35:
                        return -11248797;
                    case 39: case 49: case 129: case 142: case 176: case 347:
                        return -9803158;
                    case 44:
                        return -13553359;
                    case 47: case 51:
                        return -7697782;
                    case 48:
                        return -5723992;
                    case 57: case 282: case 300: case 301:
                        return -12961222;
                    case 64: case 138: case 147: case 156: case 159: case 162: case 165: case 173: case 177:
                    case 180: case 182: case 193: case 245: case 260: case 295: case 296: case 297: case 298:
                    case 299: case 328: case 331: case 332:
                        return -14606047;
                    case 89:
                        return -4144960;
                    case 90:
                        return -3355444;
                    case 92:
                        return -15658735;
                    case 98:
                        return -8289919;
                    // Roles 112 to 127 come in consecutive pairs, each sharing a value with one
                    // role from 130 to 137. So 112 and 113 go with 130, 114 and 115 with 131, and
                    // so on up to 126 and 127 with 137, while 118, 119 and 133 also take in 196
                    // and 287. No other variant lists any of these roles, so the rest take them
                    // from their base palettes.
                    case 112: case 113: case 130:
                        return -1017483;
                    case 114: case 115: case 131:
                        return -745623;
                    case 116: case 117: case 132:
                        return -407478;
                    case 118: case 119: case 133: case 196: case 287:
                        return -7551634;
                    case 120: case 121: case 134:
                        return -9648164;
                    case 122: case 123: case 135:
                        return -8338950;
                    case 124: case 125: case 136:
                        return -4410375;
                    case 126: case 127: case 137:
                        return -1998420;
                    case 146:
                        return 285212671;
                    case 154:
                        return -8355712;
                    case 155:
                        return -12500671;
                    case 168: case 169:
                        return -9341316;
                    case 192:
                        return 721420287;
                    case 206: case 210: case 214: case 226:
                        return 1084268704;
                    case 222: case 322:
                        return 553648127;
                    case 223:
                        return 452984831;
                    case 224:
                        return -1381654;
                    case 225:
                        return -9671572;
                    case 231: case 235:
                        return 547397792;
                    case 253: case 268:
                        return 536870912;
                    case 254: case 288:
                        return -15329770;
                    case 280: case 306:
                        return -3487030;
                    case 281: case 307:
                        return -13619152;
                    case 309:
                        return -4539718;
                    case 319:
                        return 720564978;
                    case 321:
                        return 820044000;
                    case 326:
                        return -12303292;
                    case 333:
                        return -197380;
                    case 335:
                        return -394759;
                    case 356:
                        return 1073741824;

                    // Roles not listed, such as 9, 10 or 11, come from base palette 2.
                    default:
                        return super.getColor(role);
                }
            // Variant 3 uses base palette 10. Like variant 2 it sets every role from 1 to 8, but
            // the groups differ: here role 7 shares a value with role 1, while in variant 2 role 7
            // goes with 65, 69, 71, 85, 87 and 150.
            case 3:
                switch (role)
                {
                    case 1: case 7: case 69: case 71: case 182: case 210: case 214: case 245: case 295: case 296:
                    case 297: case 298: case 299:
                        return -14932173;
                    case 2: case 179: case 181: case 328: case 329: case 331: case 332:
                        return -15393498;
                    case 3: case 57: case 236: case 237: case 238: case 251: case 252: case 266: case 326:
                        return -15722722;
                    case 4:
                        return -14671840;
                    case 5:
                        return 218103807;
                    case 6:
                        return 1879048192;
                    case 8: case 27: case 65: case 67: case 85: case 150: case 163: case 195: case 249: case 315:
                    case 323:
                        return -10376735;
                    case 14: case 254:
                        return 645762712;
                    case 15: case 21: case 91: case 97: case 145: case 148: case 149: case 151: case 183: case 248:
                    case 255: case 263: case 289: case 308: case 312: case 313: case 314: case 318: case 325:
                    case 334: case 348:
                        return -1;
                    case 16:
                        return -301989888;
                    case 20:
                        return 541420179;
                    case 22:
                        return -13285539;
                    case 23: case 32: case 33: case 56: case 70: case 72: case 142: case 176: case 246: case 310:
                    case 311: case 327: case 336:
                        return -8548712;
                    case 24: case 164:
                        return -8854914;
                    case 25: case 29: case 38: case 40: case 46: case 50: case 58: case 95: case 102: case 103:
                    case 178: case 247:
                        return -10170627;
                    case 28: case 250: case 324:
                        return 1147251169;
                    case 30: case 31:
                        return -8746606;
                    case 34: case 42: case 45: case 89: case 141: case 166: case 167: case 170: case 171: case 172:
                    case 285:
                        return -10901278;
                    case 35:
                        return -11248797;
                    case 39: case 44: case 49:
                        return -11970202;
                    case 47: case 51:
                        return -12487273;
                    case 48: case 168: case 169:
                        return -8745319;
                    case 61: case 62: case 63:
                        return -10508068;
                    case 87:
                        return -15525084;
                    case 88:
                        return -14008754;
                    case 90:
                        return -10967328;
                    case 92: case 300:
                        return -15327448;
                    case 93:
                        return -9865086;
                    case 98:
                        return -8289919;
                    case 129: case 347:
                        return -9803158;
                    case 138: case 147: case 159: case 162: case 165:
                        return -14537156;
                    case 144: case 356:
                        return 1073741824;
                    case 146:
                        return 285212671;
                    case 177:
                        return -16777216;
                    case 180:
                        return -14606047;
                    case 184:
                        return -11301187;
                    case 186: case 188: case 264: case 269: case 271: case 273: case 277: case 278: case 279:
                    case 284: case 286:
                        return -7943425;
                    case 192:
                        return 274835937;
                    case 193: case 260:
                        return -12227949;
                    case 205: case 206: case 226:
                        return 1712659750;
                    case 222: case 253:
                        return 536870912;
                    case 223:
                        return 704643072;
                    case 231: case 235:
                        return 805306368;
                    case 256: case 258: case 280: case 282: case 290: case 292: case 301:
                        return -10376991;
                    case 261: case 262: case 267:
                        return -7229496;
                    case 265:
                        return 1082575615;
                    case 281: case 307:
                        return -9727571;
                    case 288:
                        return 647081928;
                    case 306:
                        return -14332834;
                    case 309:
                        return -8285540;
                    case 319:
                        return 720564978;
                    case 320:
                        return 1157627903;
                    case 321:
                        return 820044000;
                    case 322:
                        return 553648127;
                    case 333:
                        return -197380;
                    case 335:
                        return -394759;

                    // Role 12, which every other variant from 0 to 6 sets, is absent from this
                    // table. Variant 3 therefore takes role 12, like every other unlisted role,
                    // from base palette 10.
                    default:
                        return super.getColor(role);
                }
            // Variant 4 builds on base palette 6. It is one of three tables, together with
            // variants 5 and 6, that set role 143, and one of only two, with variant 6, that set
            // role 26.
            case 4:
                switch (role)
                {
                    case 8: case 12: case 27: case 34: case 46: case 65: case 67: case 85: case 90: case 94:
                    case 155: case 166: case 167: case 170: case 172: case 178: case 195: case 249: case 256:
                    case 258: case 264: case 282: case 284: case 285: case 286: case 290: case 292: case 301:
                    case 315: case 323:
                        return -765666;
                    case 18: case 29: case 40: case 45: case 89: case 95: case 104: case 106: case 107: case 108:
                    case 109: case 171: case 184: case 193: case 269: case 271: case 273:
                        return -36797;
                    case 19: case 28: case 250: case 265: case 316: case 324:
                        return 1089753374;
                    case 22: case 281: case 307:
                        return -13124;
                    case 25: case 38: case 42: case 58: case 61: case 103: case 183: case 247: case 278: case 280:
                    case 306:
                        return -43230;
                    case 26:
                        return -1754827;
                    case 47:
                        return -21615;
                    case 62: case 63: case 102: case 277: case 279:
                        return -1684967;
                    case 88:
                        return -9264;
                    case 138: case 159: case 162: case 163: case 165:
                        return -2604267;
                    // All three of variants 4, 5 and 6 return this same value for role 143, while
                    // variants 0 to 3 leave role 143 to their base palettes.
                    case 143:
                        return -11513;
                    case 182:
                        return -267801;
                    case 192:
                        return 285169442;
                    case 222: case 223:
                        return 872372002;
                    case 260:
                        return -269600;
                    case 261: case 262: case 267:
                        return -4222847;
                    case 288:
                        return 653890664;

                    // Unlisted roles, such as 1 to 7 and 143's neighbours 142 and 144, come from
                    // base palette 6.
                    default:
                        return super.getColor(role);
                }
            // Variant 5 builds on base palette 8 and does not set role 26. Roles 182 and 260 share
            // one value here, as they also do in variants 0 and 2.
            case 5:
                switch (role)
                {
                    // Forty roles share this value, the most of any group outside variant 2.
                    case 8: case 12: case 25: case 27: case 38: case 45: case 46: case 58: case 61: case 65:
                    case 67: case 85: case 89: case 155: case 166: case 167: case 171: case 172: case 183: case 184:
                    case 186: case 188: case 193: case 247: case 249: case 256: case 258: case 264: case 269:
                    case 271: case 273: case 278: case 280: case 284: case 285: case 290: case 292: case 306:
                    case 315: case 323:
                        return -1294214;
                    case 18: case 29: case 40: case 90: case 95: case 102: case 103: case 104: case 106: case 107:
                    case 108: case 109: case 282: case 301:
                        return -1023342;
                    case 19: case 28: case 250: case 265: case 316: case 324:
                        return 1089224826;
                    case 22: case 47: case 281: case 307:
                        return -476208;
                    case 34: case 42: case 62: case 63: case 138: case 159: case 162: case 163: case 165: case 178:
                    case 261: case 262: case 267: case 277: case 279:
                        return -1499549;
                    case 88:
                        return -272156;
                    case 94: case 170: case 195: case 286:
                        return -2614432;
                    case 143:
                        return -11513;
                    case 182: case 260:
                        return -203540;
                    case 192:
                        return 283918458;
                    case 222: case 223:
                        return 870915683;
                    case 288:
                        return 450450560;

                    default:
                        return super.getColor(role);
                }
            // Variant 6 builds on base palette 5 and is the only table that sets role 305, placing
            // it in the first group. Roles 281 and 307 get separate values here, while variants 0
            // to 5 keep them together.
            case 6:
                switch (role)
                {
                    case 8: case 12: case 18: case 29: case 38: case 40: case 65: case 67: case 85: case 90:
                    case 95: case 102: case 104: case 106: case 107: case 108: case 109: case 155: case 170:
                    case 172: case 178: case 247: case 256: case 258: case 280: case 282: case 290: case 292:
                    case 301: case 305: case 306:
                        return -769226;
                    case 19: case 28: case 250: case 265: case 316: case 324:
                        return 1089426256;
                    case 22:
                        return -742228;
                    case 25: case 27: case 45: case 58: case 89: case 171: case 184: case 186: case 188: case 249:
                    case 264: case 269: case 271: case 273: case 315: case 323:
                        return -1092784;
                    case 26:
                        return -4776932;
                    case 34: case 166: case 167: case 284: case 285:
                        return -1427147;
                    case 42: case 46: case 61: case 62: case 94: case 103: case 183: case 195: case 277: case 278:
                    case 286:
                        return -1754827;
                    case 47:
                        return -1074534;
                    case 63: case 193: case 279:
                        return -2937041;
                    case 88:
                        return -273197;
                    case 138: case 159: case 162: case 163: case 165:
                        return -3790808;
                    case 143:
                        return -11513;
                    case 182:
                        return -5138;
                    case 192:
                        return 280435740;
                    case 222: case 223:
                        return 870660405;
                    case 260:
                        return -72733;
                    case 261: case 262: case 267:
                        return -4292479;
                    case 281:
                        return -344638;
                    case 288:
                        return 450052160;
                    case 307:
                        return -12846;

                    // Roles left out here, like 1 to 7, come from base palette 5.
                    default:
                        return super.getColor(role);
                }

            // Reached for variant 7 and every code outside 0 to 7, so those variants use their
            // base palette's color for every role. In getScale the default branch still pins role
            // 1.
            default:
                return super.getColor(role);
        }
    }
}
