/*
 * Finds where a target string, or a transliteration of it between the Latin and Cyrillic scripts,
 * lines up with stretches of a source string, and records each stretch as a Range of source
 * indexes. The constructor matches one target region: it starts a comparison at the beginning of
 * the source and after each ignorable code point, walks both strings code point by code point, and
 * on a mismatch tries letter-group rules that treat spellings such as sch and Щ as equal. match
 * calls the constructor in up to four looser attempts, each run only while the result so far is
 * empty: as given, with ignorable ends trimmed, transliterated, and split into parts. Results of
 * several runs are combined with mergeRanges, which inserts ranges in order and drops those that
 * overlap.
 */
package translit.match;

import app.detection.CharClass;
import model.SectionItem;
import app.util.FileUtil;

import java.util.ArrayList;

/**
 * Class which compares two strings by characters and returns their matching ranges
 */
public final class FuzzyAlignment
{
	/**
	 * List of matched ranges between source string and target string.<br>
	 * Ranges are sorted from left to right.
	 */
	public final ArrayList<Range> ranges = new ArrayList<>();

	/**
	 * match sets this to null on each non-null alignment it returns.
	 */
	public ItemListener alternate = null;

	/**
	 * Compares ranges of source string and target string
	 * @param source source string which consists of several words
	 * @param sourceLength end index of the compared part of the source string
	 * @param targetText target string
	 * @param targetTextOffset start index of the target region
	 * @param targetTextEnd end index of the target region
	 */
	public FuzzyAlignment(String source, int sourceLength, String targetText,
	                      int targetTextOffset, int targetTextEnd)
	{
		// sourceLength is the exclusive end of the compared source, so text after it is never
		// walked; targetTextRegionLength counts UTF-16 units, not code points. maxRangeLength
		// keeps the longest matched source span and drives the pruning at the end.
		int targetTextRegionLength = targetTextEnd - targetTextOffset,
		    sourceRegionStartIndex = 0, maxRangeLength = 0;

		// Holds where the next comparison may start: the next ignorable position after the current
		// start, or the end of the source.
		int nextSpaceIndex;
		// Each pass compares the source from sourceRegionStartIndex against the start of the
		// target region and records at most one range.
		while (sourceRegionStartIndex < sourceLength)
		{
			nextSpaceIndex = -1;
			if (sourceRegionStartIndex < sourceLength)
			{
				/* Find index of the next ignorable character */
				for (int i = sourceRegionStartIndex; i < sourceLength;
				     i += Character.charCount(source.codePointAt(i)))
				{
					// The scan stops at the first ignorable code point at or after the start; with
					// source "ab cd" and start 0 it stops at index 2.
					if (isIgnorableCodePoint(source.codePointAt(i)))
					{
						nextSpaceIndex = i;
						break;
					}
				}
			}

			// An ignorable start would give nextSpaceIndex equal to the start, and a pass that
			// matched nothing would then not move, so the next start is set one unit further on.
			// With no ignorable code point left, the next start is the end of the source.
			if (nextSpaceIndex == sourceRegionStartIndex)
				nextSpaceIndex = sourceRegionStartIndex + 1;
			else if (nextSpaceIndex == -1)
				nextSpaceIndex = sourceLength;

			// ti and si are offsets in UTF-16 units from the start of the target region and from
			// sourceRegionStartIndex; they grow together while the two sides keep matching.
			int ti = 0, si = 0;
			// The comparison ends at the end of either side, or at the break below when no rule
			// can bridge a mismatch.
			while (ti < targetTextRegionLength && si < sourceLength - sourceRegionStartIndex)
			{
				// Both sides are read by code point, so a surrogate pair is compared as one
				// character.
				int tCodePoint = targetText.codePointAt(targetTextOffset + ti),
				    tType = Character.getType(tCodePoint),
					si1 = sourceRegionStartIndex + si;  // Start index in source substring
				int sCodePoint1 = source.codePointAt(si1),
				    sType1 = Character.getType(sCodePoint1);

				// Two different separator characters, such as a space and a no-break space, count
				// as equal because both are SPACE_SEPARATOR.
				boolean codePointsEqual = tCodePoint == sCodePoint1 ||
						(tType == Character.SPACE_SEPARATOR || tType == Character.LINE_SEPARATOR) &&
						(sType1 == Character.SPACE_SEPARATOR || sType1 == Character.LINE_SEPARATOR);

				if (!codePointsEqual) //Something does not match in strings
				{
					// A pair that differs only in case does not enter the resynchronising walk
					// below and is consumed by the shared advance at the end of the loop body.
					if (Character.toLowerCase(tCodePoint) != Character.toLowerCase(sCodePoint1))
					{
						// Search for the point where strings match each other again
						int si2 = 0, ti2 = 0,  // Advance in source and target strings
						    sSeparatorsLength = 0, tSeparatorsLength = 0;

						// The walk starts at the same mismatched pair and keeps consuming both
						// strings while pairs are equal, differ only in case, are both separators,
						// or are bridged by a letter rule; si2 and ti2 record how far it got on
						// each side.
						while (si1 + si2 < sourceLength &&
						       targetTextOffset + ti + ti2 < targetTextEnd)
						{
							// Take next characters in both strings
							int sIndex = si1 + si2,
							    tIndex = targetTextOffset + ti + ti2;

							// Lengths come from Character.charCount, so a supplementary code point
							// advances by two units and indexes stay on code point boundaries.
							int
								sCodePoint = source.codePointAt(sIndex),
								sCodePointLength = Character.charCount(sCodePoint),
								sType = Character.getType(sCodePoint);
							boolean sIsSeparator = sType == Character.SPACE_SEPARATOR ||
							                       sType == Character.LINE_SEPARATOR;

							int
								tCodePoint2 = targetText.codePointAt(tIndex),
								tCodePointLength = Character.charCount(tCodePoint2),
								tType2 = Character.getType(tCodePoint2);
							boolean tIsSeparator = tType2 == Character.SPACE_SEPARATOR ||
							                       tType2 == Character.LINE_SEPARATOR;

							// Equal code points and separator pairs skip the rule block and reach
							// the common advance below; pairs equal after toLowerCase get there
							// too, through the failed inner test.
							if (sCodePoint != tCodePoint2 && !(sIsSeparator && tIsSeparator))
							{
								if (Character.toLowerCase(sCodePoint) != Character.toLowerCase(tCodePoint2))
								{
									// characters do not match, try transliteration rules

									int nextSIndex = sIndex + sCodePointLength;
									// One code point of lookahead on each side, with 0 standing
									// for past the end. Character.charCount(0) is 1, so
									// nextSLength is 1 at the end, but every rule that adds
									// nextSLength first checks nextS against a letter, so that
									// value goes unused.
									int nextS = nextSIndex < sourceLength ? source.codePointAt(nextSIndex) : 0;
									int nextSLength = Character.charCount(nextS);

									int nextTIndex = tIndex + tCodePointLength;
									// Unlike nextSLength, nextTLength is 0 for the end marker;
									// rules that add it to targetStep still check nextT against a
									// letter first.
									int nextT = nextTIndex < targetTextEnd ? targetText.codePointAt(nextTIndex) : 0;
									int nextTLength = nextT != 0 ? Character.charCount(nextT) : 0;

									// Lengths of matched letter groups; both zero if no group matched
									int sourceStep = 0, targetStep = 0;
									// Single letters which are considered equal
									boolean tolerated = false;

									// Rules apply only across scripts: a Latin target letter
									// against a Cyrillic source letter here, the reverse in the
									// next branch; two different letters of the same script are
									// never bridged.
									if (CharClass.isLatin(tCodePoint2) && CharClass.isCyrillic(sCodePoint))
									{
										// Latin target, Cyrillic source
										switch (tCodePoint2)
										{
											// Example for К against ck: with nextT k and nextS not
											// К, sourceStep is 1 and targetStep 2, so ck is
											// consumed against one К. If the source goes on with
											// another К, only the c is taken, so the k can pair
											// with it.
											case 'C': case 'c':
												if (sCodePoint == 1057 || sCodePoint == 1089 ||  // С
												    sCodePoint == 1062 || sCodePoint == 1094)    // Ц
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if (sCodePoint == 1050 || sCodePoint == 1082)  // К, also as "ck"
												{
													sourceStep = sCodePointLength;
													targetStep = (nextT == 'K' || nextT == 'k') &&
													             nextS != 1050 && nextS != 1082 ?
															tCodePointLength + nextTLength : tCodePointLength;
												}
												else if ((sCodePoint == 1063 || sCodePoint == 1095) &&  // Ч as "ch"
												         (nextT == 'H' || nextT == 'h'))
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength + nextTLength;
												}
												// falls through
											case 'A': case 'a':
												if (sCodePoint == 1040 || sCodePoint == 1072)  // А
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if (sCodePoint == 1069 || sCodePoint == 1101)  // Э
												{
													// Эй against a: the Й is consumed with the Э, and
													// the target takes a second letter only if it is i
													// or y.
													if (nextS == 1049 || nextS == 1081)  // Эй
													{
														sourceStep = nextSLength + sCodePointLength;
														targetStep = nextT == 'I' || nextT == 'i' ||
														             nextT == 'Y' || nextT == 'y' ?
																tCodePointLength + nextTLength : tCodePointLength;
													}
													else
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength;
													}
												}
												break;
											case 'B': case 'b':
												tolerated = sCodePoint == 1041 || sCodePoint == 1073;
												break;
											case 'D': case 'd':
												tolerated = sCodePoint == 1044 || sCodePoint == 1076;
												break;
											case 'E': case 'e':
												if (sCodePoint == 1045 || sCodePoint == 1077 ||  // Е
												    sCodePoint == 1069 || sCodePoint == 1101)    // Э
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if (sCodePoint == 1048 || sCodePoint == 1080)  // И, also as "ee"
												{
													sourceStep = sCodePointLength;
													targetStep = (nextT == 'E' || nextT == 'e') &&
													             nextS != 1045 && nextS != 1077 &&
													             nextS != 1069 && nextS != 1101 &&
													             nextS != 1048 && nextS != 1080 ?
															tCodePointLength + nextTLength : tCodePointLength;
												}
												// falls through
											case 'Y': case 'y':
												// A y against Е needs a following e in the target; a
												// lone y against Е leaves both steps at zero and the
												// walk stops there.
												if (sCodePoint == 1045 || sCodePoint == 1077)  // Е as "ye"
												{
													if (nextT == 'E' || nextT == 'e')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if (sCodePoint == 1049 || sCodePoint == 1081 ||  // Й
												         sCodePoint == 1066 || sCodePoint == 1067 ||  // Ъ, Ы
												         sCodePoint == 1068 || sCodePoint == 1098 ||  // Ь, ъ
												         sCodePoint == 1099 || sCodePoint == 1100)    // ы, ь
													tolerated = true;
												else if (sCodePoint == 1070 || sCodePoint == 1102)  // Ю as "yu"
												{
													if (nextT == 'U' || nextT == 'u')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if (sCodePoint == 1071 || sCodePoint == 1103)  // Я as "ya"
												{
													if (nextT == 'A' || nextT == 'a')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												break;
											case 'F': case 'f':
												tolerated = sCodePoint == 1060 || sCodePoint == 1092;
												break;
											case 'T': case 't':
												if (sCodePoint == 1058 || sCodePoint == 1090)  // Т
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1047 || sCodePoint == 1079) &&  // З as "th"
												         (nextT == 'H' || nextT == 'h'))
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength + nextTLength;
												}
												// falls through
											case 'P': case 'p':
												if (sCodePoint == 1055 || sCodePoint == 1087)  // П
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1060 || sCodePoint == 1092) &&  // Ф as "ph"
												         (nextT == 'H' || nextT == 'h'))
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength + nextTLength;
												}
												// falls through
											case 'G': case 'g':
												// Дж against a single g: sourceStep is the sum of
												// both source lengths and targetStep one letter.
												if (sCodePoint == 1043 || sCodePoint == 1075)  // Г
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1044 || sCodePoint == 1076) &&  // Дж as "g"
												         (nextS == 1046 || nextS == 1078))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 'H': case 'h':
												tolerated = sCodePoint == 1061 || sCodePoint == 1093;
												break;
											case 'I': case 'i':
												if (sCodePoint == 1048 || sCodePoint == 1080)  // И
													tolerated = true;
												else if (sCodePoint == 1045 || sCodePoint == 1077)  // Е as "ie"
												{
													if (nextT == 'E' || nextT == 'e')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if (sCodePoint == 1071 || sCodePoint == 1103)  // Я as "ia"
												{
													if (nextT == 'A' || nextT == 'a')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if (sCodePoint == 1070 || sCodePoint == 1102)  // Ю as "iu"
												{
													if (nextT == 'U' || nextT == 'u')
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if ((sCodePoint == 1040 || sCodePoint == 1072) &&  // Ай as "i"
												         (nextS == 1049 || nextS == 1081))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 'J': case 'j':
												if (sCodePoint == 1046 || sCodePoint == 1078)  // Ж
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1044 || sCodePoint == 1076) &&  // Дж
												         (nextS == 1046 || nextS == 1078))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												// falls through
											case 'Z': case 'z':
												if (sCodePoint == 1047 || sCodePoint == 1079)  // З
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1046 || sCodePoint == 1078) &&  // Ж as "zh"
												         (nextT == 'H' || nextT == 'h'))
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength + nextTLength;
												}
												break;
											case 'K': case 'k':
												tolerated = sCodePoint == 1050 || sCodePoint == 1082;
												break;
											case 'L': case 'l':
												tolerated = sCodePoint == 1051 || sCodePoint == 1083;
												break;
											case 'M': case 'm':
												tolerated = sCodePoint == 1052 || sCodePoint == 1084;
												break;
											case 'N': case 'n':
												tolerated = sCodePoint == 1053 || sCodePoint == 1085;
												break;
											case 'O': case 'o':
												// Оу against a single o: the У is swallowed only
												// when the target does not go on with u, so ou still
												// pairs О with o and У with u.
												if (sCodePoint == 1054 || sCodePoint == 1086)  // О, also Оу as "o"
												{
													sourceStep = (nextS == 1059 || nextS == 1091) &&
													             nextT != 'U' && nextT != 'u' ?
															nextSLength + sCodePointLength : sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1059 || sCodePoint == 1091) &&  // У as "oo"
												         (nextT == 'O' || nextT == 'o'))
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength + nextTLength;
												}
												break;
											case 'Q': case 'q':
												// Кь against a single q: the Ь is swallowed only
												// when the target does not go on with y, which could
												// pair with it instead.
												if (sCodePoint == 1050 || sCodePoint == 1082)  // К, also Кь as "q"
												{
													sourceStep = (nextS == 1068 || nextS == 1100) &&
													             nextT != 'Y' && nextT != 'y' ?
															nextSLength + sCodePointLength : sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 'R': case 'r':
												tolerated = sCodePoint == 1056 || sCodePoint == 1088;
												break;
											case 'S': case 's':
												if (sCodePoint == 1057 || sCodePoint == 1089)  // С
												{
													sourceStep = sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if (sCodePoint == 1064 || sCodePoint == 1065 ||  // Ш, Щ
												         sCodePoint == 1096 || sCodePoint == 1097)
												{
													// Example: source Щ against s followed by c and h
													// takes the second branch, reads the third target
													// code point h and sets sourceStep 1 and targetStep
													// 3. An sc not followed by h leaves both steps zero.
													if (nextT == 'H' || nextT == 'h')  // "sh"
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
													else if ((sCodePoint == 1065 || sCodePoint == 1097) &&
													         (nextT == 'C' || nextT == 'c'))  // Щ as "sch"
													{
														int thirdIndex = nextTIndex + nextTLength;
														int thirdT = thirdIndex < targetTextEnd ?
																targetText.codePointAt(thirdIndex) : 0;
														if (thirdT == 'H' || thirdT == 'h')
														{
															sourceStep = sCodePointLength;
															targetStep = tCodePointLength + nextTLength +
															             Character.charCount(thirdT);
														}
													}
												}
												break;
											case 'U': case 'u':
												// A u is accepted for А and Ю as well as for У.
												tolerated = sCodePoint == 1040 || sCodePoint == 1059 ||
												            sCodePoint == 1070 || sCodePoint == 1072 ||
												            sCodePoint == 1091 || sCodePoint == 1102;
												break;
											case 'V': case 'v':
												tolerated = sCodePoint == 1042 || sCodePoint == 1074;
												break;
											case 'W': case 'w':
												if (sCodePoint == 1042 || sCodePoint == 1074)  // В
													tolerated = true;
												else if ((sCodePoint == 1059 || sCodePoint == 1091) &&  // Уа as "w"
												         (nextS == 1040 || nextS == 1072))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 'X': case 'x':
												// Кс and Икс against a single x: two or three source
												// letters for one target letter. Ик without a
												// following С matches nothing here.
												if ((sCodePoint == 1050 || sCodePoint == 1082) &&  // Кс as "x"
												    (nextS == 1057 || nextS == 1089))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												else if ((sCodePoint == 1048 || sCodePoint == 1080) &&  // Икс as "x"
												         (nextS == 1050 || nextS == 1082))
												{
													int thirdIndex = nextSIndex + nextSLength;
													int thirdS = thirdIndex < sourceLength ?
															source.codePointAt(thirdIndex) : 0;
													if (thirdS == 1057 || thirdS == 1089)
													{
														sourceStep = nextSLength + sCodePointLength +
														             Character.charCount(thirdS);
														targetStep = tCodePointLength;
													}
												}
												break;
											default:
												break;
										}
									}
									else if (CharClass.isCyrillic(tCodePoint2) && CharClass.isLatin(sCodePoint))
									{
										// Cyrillic target, Latin source
										switch (tCodePoint2)
										{
											// In this direction the lookahead that counts is
											// usually nextS, because a Latin group in the source
											// such as zh or ya stands for one Cyrillic target
											// letter.
											case 1025: case 1105:  // Ё as "yo"/"io"
												if ((sCodePoint == 'I' || sCodePoint == 'Y' ||
												     sCodePoint == 'i' || sCodePoint == 'y') &&
												    (nextS == 'O' || nextS == 'o'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1040: case 1072:  // А
												tolerated = sCodePoint == 'A' || sCodePoint == 'U' ||
												            sCodePoint == 'a' || sCodePoint == 'u';
												break;
											case 1041: case 1073:  // Б
												tolerated = sCodePoint == 'B' || sCodePoint == 'b';
												break;
											case 1042: case 1074:  // В
												tolerated = sCodePoint == 'V' || sCodePoint == 'W' ||
												            sCodePoint == 'v' || sCodePoint == 'w';
												break;
											case 1043: case 1075:  // Г
												tolerated = sCodePoint == 'G' || sCodePoint == 'g';
												break;
											case 1044: case 1076:  // Д
												tolerated = sCodePoint == 'D' || sCodePoint == 'd';
												break;
											case 1045: case 1077:  // Е, also as "ie"/"ye"
												if (sCodePoint == 'E' || sCodePoint == 'e')
													tolerated = true;
												else if ((sCodePoint == 'I' || sCodePoint == 'Y' ||
												          sCodePoint == 'i' || sCodePoint == 'y') &&
												         (nextS == 'E' || nextS == 'e'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1046: case 1078:  // Ж, also as "zh"
												if (sCodePoint == 'J' || sCodePoint == 'j')
													tolerated = true;
												else if ((sCodePoint == 'Z' || sCodePoint == 'z') &&
												         (nextS == 'H' || nextS == 'h'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1047: case 1079:  // З
												tolerated = sCodePoint == 'Z' || sCodePoint == 'z';
												break;
											case 1048: case 1080:  // И
												if (sCodePoint == 'I' || sCodePoint == 'i')
													tolerated = true;
												else if (sCodePoint == 'X' || sCodePoint == 'x')  // "X" as "икс"
												{
													// An x against И opens the target group икс;
													// targetStep covers all three target letters only
													// when К and С follow in the target.
													if (nextT == 1050 || nextT == 1082)
													{
														int thirdIndex = nextTIndex + nextTLength;
														int thirdT = thirdIndex < targetTextEnd ?
																targetText.codePointAt(thirdIndex) : 0;
														if (thirdT == 1057 || thirdT == 1089)
														{
															sourceStep = sCodePointLength;
															targetStep = tCodePointLength + nextTLength +
															             Character.charCount(thirdT);
														}
													}
												}
												else if (sCodePoint == 'E' || sCodePoint == 'e')  // also "ee"
												{
													// An ee against И consumes both e unless the target
													// also goes on with И, in which case each e pairs
													// with its own И.
													sourceStep = (nextS == 'E' || nextS == 'e') &&
													             nextT != 1048 && nextT != 1080 ?
															nextSLength + sCodePointLength : sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1049: case 1081:  // Й
												tolerated = sCodePoint == 'I' || sCodePoint == 'Y' ||
												            sCodePoint == 'i' || sCodePoint == 'y';
												break;
											case 1050: case 1082:  // К
												if (sCodePoint == 'K' || sCodePoint == 'k')
													tolerated = true;
												else if (sCodePoint == 'X' || sCodePoint == 'x')  // "X" as "кс"
												{
													if (nextT == 1057 || nextT == 1089)
													{
														sourceStep = sCodePointLength;
														targetStep = tCodePointLength + nextTLength;
													}
												}
												else if (sCodePoint == 'C' || sCodePoint == 'c')  // also "ck"
												{
													// A ck against К consumes both source letters unless
													// the target repeats К; otherwise a lone c is
													// tolerated as К.
													if ((nextS == 'K' || nextS == 'k') &&
													    nextT != 1050 && nextT != 1082)
													{
														sourceStep = nextSLength + sCodePointLength;
														targetStep = tCodePointLength;
													}
													else
														tolerated = true;
												}
												break;
											case 1051: case 1083:  // Л
												tolerated = sCodePoint == 'L' || sCodePoint == 'l';
												break;
											case 1052: case 1084:  // М
												tolerated = sCodePoint == 'M' || sCodePoint == 'm';
												break;
											case 1053: case 1085:  // Н
												tolerated = sCodePoint == 'N' || sCodePoint == 'n';
												break;
											case 1054: case 1086:  // О
												tolerated = sCodePoint == 'O' || sCodePoint == 'o';
												break;
											case 1055: case 1087:  // П
												tolerated = sCodePoint == 'P' || sCodePoint == 'p';
												break;
											case 1056: case 1088:  // Р
												tolerated = sCodePoint == 'R' || sCodePoint == 'r';
												break;
											case 1057: case 1089:  // С
												tolerated = sCodePoint == 'C' || sCodePoint == 'S' ||
												            sCodePoint == 'c' || sCodePoint == 's';
												break;
											case 1058: case 1090:  // Т
												tolerated = sCodePoint == 'T' || sCodePoint == 't';
												break;
											case 1059: case 1091:  // У
												tolerated = sCodePoint == 'U' || sCodePoint == 'u';
												break;
											case 1060: case 1092:  // Ф, also as "ph"
												if (sCodePoint == 'F' || sCodePoint == 'f')
													tolerated = true;
												else if ((sCodePoint == 'P' || sCodePoint == 'p') &&
												         (nextS == 'H' || nextS == 'h'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1061: case 1093:  // Х
												tolerated = sCodePoint == 'H' || sCodePoint == 'h';
												break;
											case 1062: case 1094:  // Ц, also as "ts"
												if (sCodePoint == 'C' || sCodePoint == 'c')
													tolerated = true;
												else if ((sCodePoint == 'T' || sCodePoint == 't') &&
												         (nextS == 'S' || nextS == 's'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1063: case 1095:  // Ч as "ch"
												if ((sCodePoint == 'C' || sCodePoint == 'c') &&
												    (nextS == 'H' || nextS == 'h'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1064: case 1096:  // Ш as "sh"
												if ((sCodePoint == 'S' || sCodePoint == 's') &&
												    (nextS == 'H' || nextS == 'h'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1065: case 1097:  // Щ as "sh" or "sch"
												if (sCodePoint == 'S' || sCodePoint == 's')
												{
													if (nextS == 'H' || nextS == 'h')
													{
														sourceStep = nextSLength + sCodePointLength;
														targetStep = tCodePointLength;
													}
													else if (nextS == 'C' || nextS == 'c')
													{
														// An sch against Щ needs a third source code point
														// h; sc alone leaves both steps zero.
														int thirdIndex = nextSIndex + nextSLength;
														int thirdS = thirdIndex < sourceLength ?
																source.codePointAt(thirdIndex) : 0;
														if (thirdS == 'H' || thirdS == 'h')
														{
															sourceStep = nextSLength + sCodePointLength +
															             Character.charCount(thirdS);
															targetStep = tCodePointLength;
														}
													}
												}
												break;
											case 1066: case 1067: case 1068:  // Ъ, Ы, Ь
											case 1098: case 1099: case 1100:
												// A y in the source is accepted for the hard sign,
												// the soft sign and Ы alike.
												tolerated = sCodePoint == 'Y' || sCodePoint == 'y';
												break;
											case 1069: case 1101:  // Э
												tolerated = sCodePoint == 'E' || sCodePoint == 'e';
												break;
											case 1070: case 1102:  // Ю as "yu"/"iu"
												if ((sCodePoint == 'I' || sCodePoint == 'Y' ||
												     sCodePoint == 'i' || sCodePoint == 'y') &&
												    (nextS == 'U' || nextS == 'u'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											case 1071: case 1103:  // Я as "ya"/"ia"
												if ((sCodePoint == 'I' || sCodePoint == 'Y' ||
												     sCodePoint == 'i' || sCodePoint == 'y') &&
												    (nextS == 'A' || nextS == 'a'))
												{
													sourceStep = nextSLength + sCodePointLength;
													targetStep = tCodePointLength;
												}
												break;
											default:
												break;
										}
									}

									// With both steps zero and no tolerance the walk ends at this
									// pair, and si2 and ti2 keep what was consumed before it.
									if (sourceStep == 0 && targetStep == 0)
									{
										if (!tolerated)
											break;
									}
									else
									{
										// The group lengths replace the single code point lengths,
										// so the advance that follows moves past the whole group
										// on each side.
										tCodePointLength = targetStep;
										sCodePointLength = sourceStep;
									}
									ti2 += tCodePointLength;
									si2 += sCodePointLength;
									// continue skips the separator bookkeeping, which only
									// concerns pairs that reach the common advance.
									continue;
								}
							}

							// Common advance for equal pairs, case-only differences and separator
							// pairs.
							si2 += sCodePointLength;
							ti2 += tCodePointLength;
							// Separator pairs are counted apart so that a walk which consumed
							// nothing but separators does not count as progress below.
							if (sIsSeparator && tIsSeparator)
							{
								sSeparatorsLength += sCodePointLength;
								tSeparatorsLength += tCodePointLength;
							}
						}

						SectionItem nextRange;
						// The walk counts only if each side consumed something besides separators;
						// example: a walk over one space pair gives si2 1 and sSeparatorsLength 1,
						// so nextRange is null and the comparison from this start ends.
						if (si2 - sSeparatorsLength > 0 && ti2 - tSeparatorsLength > 0)
							nextRange = new SectionItem(si2, ti2, 0);
						else
							nextRange = null;

						if (nextRange != null)
						{
							// si and ti move past what the walk consumed and the comparison
							// resumes there; a later mismatch starts a new walk, which either
							// makes progress or ends the comparison.
							si += nextRange.first;
							ti += nextRange.second;
							continue;
						}
						// No progress: the comparison from this start ends with the si and ti
						// reached so far.
						break;
					}
				}

				// Equal pairs advance each side by its own code point length.
				si += Character.charCount(sCodePoint1);
				ti += Character.charCount(tCodePoint);
			}

			// A start whose first code point already fails gives si 0 and records nothing.
			if (si > 0)
			{
				// The range spans source units start to start + si, and the third argument is how
				// many target units stayed unmatched; example: a 6-unit region that consumed 5
				// target units against 4 source units gives start to start + 4 with 1 as the third
				// argument.
				ranges.add(new Range(sourceRegionStartIndex, sourceRegionStartIndex + si, targetTextRegionLength - ti));
				// The next start lies past both the matched part and the next ignorable code
				// point. nextSpaceIndex is always greater than sourceRegionStartIndex, so the
				// outer loop always advances and ends.
				sourceRegionStartIndex = Math.max(nextSpaceIndex, sourceRegionStartIndex + si);
				// Only ranges recorded here raise maxRangeLength, measured in source units.
				maxRangeLength = Math.max(maxRangeLength, si);
			}
			else
			{
				// With nothing matched the start jumps to the next ignorable position, so
				// positions inside a word are never tried as starts.
				sourceRegionStartIndex = nextSpaceIndex;
			}
		}

		// When no start matched at all, an exact occurrence search is the last resort for this
		// region.
		if (ranges.isEmpty())
		{
			/* Nothing matched: fall back to an exact occurrence
			   of the target string in the source string */

			int targetPos = source.indexOf(targetText);
			// The search looks for the whole targetText over the whole source, regardless of
			// targetTextOffset, targetTextEnd and sourceLength.
			if (targetPos != -1)
			{
				maxRangeLength = targetText.length();
				// With 0 as the third argument, this range survives the pruning below whatever its
				// length.
				ranges.add(new Range(targetPos, targetText.length() + targetPos, 0));
			}
		}

		/* Delete all ranges shorter than the longest one, except those
		   which matched the whole target region */
		for (int k = ranges.size() - 1; k >= 0; k--)
		{
			// Example: ranges of length 5 with cost 2, length 3 with cost 1 and length 2 with cost
			// 0 leave the first and the last. Walking backwards keeps the indexes of ranges not
			// yet visited valid while removing.
			Range range = ranges.get(k);
			if (range.end - range.start < maxRangeLength && range.cost != 0)
				ranges.remove(k);
		}
	}

	/**
	 * Get whether there is a range which matched the whole target region
	 */
	public static boolean containsExactRange(FuzzyAlignment alignment)
	{
		// A null alignment, which match returns when nothing matched, counts as having no exact
		// range.
		if (alignment == null) return false;

		// Any single range with cost 0 is enough; their order does not matter.
		for (Range r : alignment.ranges)
			if (r.cost == 0) return true;
		return false;
	}

	/* Method for special characters which are omitted from matching -
	   spaces, punctuation and more */
	public static boolean isIgnorableCodePoint(int codePoint)
	{
		// True when ImageHost.isIgnorableChar accepts the code point or its Unicode category is
		// one of the quote, separator or punctuation categories listed. The constructor uses it to
		// find the starts of comparisons, and match uses it to trim and split the target.
		int characterType = Character.getType(codePoint);
		return ImageHost.isIgnorableChar(codePoint, characterType, true, null) ||
		        characterType == Character.INITIAL_QUOTE_PUNCTUATION ||
		        characterType == Character.FINAL_QUOTE_PUNCTUATION ||
		        characterType == Character.SPACE_SEPARATOR ||
		        characterType == Character.LINE_SEPARATOR ||
		        characterType == Character.PARAGRAPH_SEPARATOR ||
		        characterType == Character.DASH_PUNCTUATION ||
		        characterType == Character.START_PUNCTUATION ||
		        characterType == Character.END_PUNCTUATION ||
		        characterType == Character.CONNECTOR_PUNCTUATION ||
		        characterType == Character.OTHER_PUNCTUATION;
	}

	/**
	 * Compare strings and save result as a sorted array.
	 * @param source source string
	 * @param target target string to match
	 * @return alignment of the strings or null if nothing matched
	 */
	public static FuzzyAlignment match(String source, String target)
	{
		// Stays null when either string is empty, and is set to null at the end when every attempt
		// matched nothing, so callers get either null or a non-empty alignment.
		FuzzyAlignment alignment = null;

		// Both strings must be non-empty by FileUtil.isEmpty; otherwise the else branch returns
		// null.
		if (!FileUtil.isEmpty(source) && !FileUtil.isEmpty(target))
		{
			/* First, try to match strings as is */

			alignment = new FuzzyAlignment(source, source.length(), target, 0, target.length());

			/* If empty, then trim target string from ignorable characters */

			if (alignment.isEmpty())
			{
				// length becomes the exclusive end of the trimmed region and firstIndex its start.
				int length = target.length(), firstIndex;

				// Skip beginning ignorable characters
				for (firstIndex = 0; firstIndex < length;
				     firstIndex += Character.charCount(target.codePointAt(firstIndex)))
					if (!isIgnorableCodePoint(target.codePointAt(firstIndex)))
						break;

				// Skip ending ignorable characters
				while (length - 1 > firstIndex)
				{
					// The loop stops before the region shrinks to one unit, so the trailing trim
					// never removes the code point at firstIndex.
					int codePoint = target.codePointAt(length - 1);
					if (!isIgnorableCodePoint(codePoint))
						break;
					length -= Character.charCount(codePoint);
				}

				// A second attempt runs only when something was trimmed and a non-empty region
				// remains; example: if only the outer spaces and parentheses of " (abc) " are
				// ignorable, firstIndex becomes 2 and length 5, and the region abc is matched.
				if (length - firstIndex > 0 &&
						(firstIndex > 0 ||
								length < target.length()))
					alignment = new FuzzyAlignment(source, source.length(), target,
															  firstIndex, length);
			}

			/* If still empty, then try to transliterate the target string */

			if (alignment.isEmpty())
			{
				// Each direction runs only when the target has a letter of one script and the
				// source a letter of the other; the transliterations use the whole target, not the
				// trimmed region.
				FuzzyAlignment fromCyrillic = null, // Cyrillic target transliterated to Latin
						fromLatin = null; // Latin target transliterated to Cyrillic

				boolean isCyrillic = false;

				// One Cyrillic code point anywhere in the target is enough; the target may hold
				// Latin letters as well.
				for (int i = 0; i < target.length();
				     i += Character.charCount(target.codePointAt(i)))
					if (CharClass.isCyrillic(target.codePointAt(i)))
					{
						isCyrillic = true;
						break;
					}

				if (isCyrillic)
				{
					boolean containsLatinLetters = false;

					for (int i = 0; i < source.length();
					     i += Character.charCount(source.codePointAt(i)))
						if (CharClass.isLatin(source.codePointAt(i)))
						{
							containsLatinLetters = true;
							break;
						}

					if (containsLatinLetters)
					{
						StringBuilder sb = new StringBuilder();

						for (int i = 0; i < target.length();)
						{
							int codePoint = target.codePointAt(i),
									nextCodePoint; // Next char
							int codePointLength = Character.charCount(codePoint);

							// Each listed Cyrillic letter becomes one to three Latin letters and
							// the hard and soft signs become none, so the transliterated string
							// can be longer or shorter than the target.
							if (codePoint == 1025) sb.append("Yo");
							else if (codePoint == 1105) sb.append("yo");
							else if (codePoint == 1040) sb.append('A');
							else if (codePoint == 1072) sb.append('a');
							else if (codePoint == 1041) sb.append('B');
							else if (codePoint == 1073) sb.append('b');
							else if (codePoint == 1042) sb.append('V');
							else if (codePoint == 1074) sb.append('v');
							else if (codePoint == 1043) sb.append('G');
							else if (codePoint == 1075) sb.append('g');
							else if (codePoint == 1044 || codePoint == 1076)
							{
								// Дж is transliterated as J

								int uppercase = 0;

								// uppercase only flags an uppercase Д. The case of the output letter
								// follows the Д, not the Ж.
								if (codePoint == 1044) uppercase = 1;

								// Example: target Джон: the Д sees Ж next, appends J and consumes
								// both letters, then О and Н give o and n, so the result is Jon. A
								// Д at the end reads 0 as the next code point and gives D.
								nextCodePoint =
										i + codePointLength < target.length() ?
												target.codePointAt(i + codePointLength) : 0;

								if (nextCodePoint == 1046 || nextCodePoint == 1078)
								{
									sb.append(uppercase !=
											0 ? 'J' :'j');

									codePointLength += Character.charCount(nextCodePoint);
								}
								else sb.append(uppercase != 0 ? 'D' : 'd');
							}
							else if (codePoint == 1045) sb.append('E');
							else if (codePoint == 1077) sb.append('e');
							else if (codePoint == 1046) sb.append("Zh");
							else if (codePoint == 1078) sb.append("zh");
							else if (codePoint == 1047) sb.append('Z');
							else if (codePoint == 1079) sb.append('z');
							else if (codePoint == 1048) sb.append('I');
							else if (codePoint == 1080) sb.append('i');
							else if (codePoint == 1049) sb.append('Y');
							else if (codePoint == 1081) sb.append('y');
							else if (codePoint == 1050) sb.append('K');
							else if (codePoint == 1082) sb.append('k');
							else if (codePoint == 1051) sb.append('L');
							else if (codePoint == 1083) sb.append('l');
							else if (codePoint == 1052) sb.append('M');
							else if (codePoint == 1084) sb.append('m');
							else if (codePoint == 1053) sb.append('N');
							else if (codePoint == 1085) sb.append('n');
							else if (codePoint == 1054) sb.append('O');
							else if (codePoint == 1086) sb.append('o');
							else if (codePoint == 1055) sb.append('P');
							else if (codePoint == 1087) sb.append('p');
							else if (codePoint == 1056) sb.append('R');
							else if (codePoint == 1088) sb.append('r');
							else if (codePoint == 1057) sb.append('S');
							else if (codePoint == 1089) sb.append('s');
							else if (codePoint == 1058) sb.append('T');
							else if (codePoint == 1090) sb.append('t');
							else if (codePoint == 1059) sb.append('U');
							else if (codePoint == 1091) sb.append('u');
							else if (codePoint == 1060) sb.append('F');
							else if (codePoint == 1092) sb.append('f');
							else if (codePoint == 1061) sb.append('H');
							else if (codePoint == 1093) sb.append('h');
							else if (codePoint == 1062) sb.append("Ts");
							else if (codePoint == 1094) sb.append("ts");
							else if (codePoint == 1063) sb.append("Ch");
							else if (codePoint == 1095) sb.append("ch");
							else if (codePoint == 1064) sb.append("Sh");
							else if (codePoint == 1096) sb.append("sh");
							else if (codePoint == 1065) sb.append("Sch");
							else if (codePoint == 1097) sb.append("sch");
							else if (codePoint == 1067) sb.append("Y");
							else if (codePoint == 1099) sb.append("y");
							else if (codePoint == 1069) sb.append("E");
							else if (codePoint == 1101) sb.append("e");
							else if (codePoint == 1070) sb.append("Yu");
							else if (codePoint == 1102) sb.append("yu");
							else if (codePoint == 1071) sb.append("Ya");
							else if (codePoint == 1103) sb.append("ya");
							// Do not append Ъ/ъ and Ь/ь letters
							else if (codePoint == 1066 ||
									codePoint == 1098 ||
									codePoint == 1068 ||
									codePoint == 1100);

							else sb.appendCodePoint(codePoint);

							// codePointLength includes the Ж when Дж was merged; every other
							// letter advances by its own length.
							i += codePointLength;
						}

						String transliterated = sb.toString();
						// The transliterated text becomes the whole target region, while ranges
						// still index the source as given.
						fromCyrillic = new FuzzyAlignment(source,
														  source.length(),
						                                  transliterated,
						                                  0,
						                                  transliterated.length());
					}
				}

				// This check does not depend on the previous one, so a target with letters of both
				// scripts is transliterated both ways.
				boolean isLatin = false;

				for (int i = 0; i < target.length();
				     i += Character.charCount(target.codePointAt(i)))
					if (CharClass.isLatin(target.codePointAt(i)))
					{
						isLatin = true;
						break;
					}

				if (isLatin)
				{
					boolean containsCyrillicLetters = false;

					for (int i = 0; i < source.length();
					     i += Character.charCount(source.codePointAt(i)))
						if (CharClass.isCyrillic(source.codePointAt(i)))
						{
							containsCyrillicLetters = true;
							break;
						}

					if (containsCyrillicLetters)
					{
						StringBuilder sb = new StringBuilder();

						int codePointLength;

						for (int i = 0; i < target.length();
						     i += codePointLength)
						{
							int codePoint = target.codePointAt(i);
							codePointLength = Character.charCount(codePoint);
							int nextIndex = i + codePointLength;
							// 0 marks the end of the target. nextCodePointLength is then 0, so
							// consuming it adds nothing.
							int nextCodePoint = nextIndex < target.length() ?
									target.codePointAt(nextIndex) : 0;  // Next char
							int nextCodePointLength = nextCodePoint != 0 ?
									Character.charCount(nextCodePoint) : 0;

							// Letters with lookahead add nextCodePointLength to consume the next
							// letter as well. Branches that break before the addition leave that
							// letter for the next step.
							switch (codePoint)
							{
								// Single letters map one to one and consume nothing beyond
								// themselves.
								case 'A': sb.append('\u0410'); break;
								case 'a': sb.append('\u0430'); break;
								case 'B': sb.append('\u0411'); break;
								case 'b': sb.append('\u0431'); break;
								// ce and ci give two letters and consume the vowel, ch gives one
								// letter and consumes the h; any other c gives the same letter K
								// gives and leaves the next letter for the next step.
								case 'C': case 'c':
								{
									boolean upper = codePoint == 'C';
									if (nextCodePoint == 'E' || nextCodePoint == 'e')
										sb.append(upper ? "\u0421\u0435" : "\u0441\u0435");
									else if (nextCodePoint == 'H' || nextCodePoint == 'h')
										sb.append(upper ? '\u0427' : '\u0447');
									else if (nextCodePoint == 'i' || nextCodePoint == 'I')
										sb.append(upper ? "\u0421\u0438" : "\u0441\u0438");
									else
									{
										sb.append(upper ? '\u041a' : '\u043a');
										break;
									}
									// The next letter is consumed
									codePointLength += nextCodePointLength;
									break;
								}
								case 'D': sb.append('\u0414'); break;
								case 'd': sb.append('\u0434'); break;
								case 'E': sb.append('\u0415'); break;
								case 'e': sb.append('\u0435'); break;
								case 'F': sb.append('\u0424'); break;
								case 'f': sb.append('\u0444'); break;
								case 'G': sb.append('\u0413'); break;
								case 'g': sb.append('\u0433'); break;
								case 'H': sb.append('\u0425'); break;
								case 'h': sb.append('\u0445'); break;
								// ia, io and iu give one letter for both, and iy gives two; each
								// of them also consumes the second letter.
								case 'I': case 'i':
								{
									boolean upper = codePoint == 'I';
									if (nextCodePoint == 'A' || nextCodePoint == 'a')
										sb.append(upper ? '\u042f' : '\u044f');
									else if (nextCodePoint == 'O' || nextCodePoint == 'o')
										sb.append(upper ? '\u0401' : '\u0451');
									else if (nextCodePoint == 'U' || nextCodePoint == 'u')
										sb.append(upper ? '\u042e' : '\u044e');
									else if (nextCodePoint == 'Y' || nextCodePoint == 'y')
										sb.append(upper ? "\u0418\u0439" : "\u0438\u0439");
									else if (nextCodePoint == 'G' || nextCodePoint == 'g')
									{
										// "ight"
										int afterNext = nextIndex + nextCodePointLength;
										// ight gives three letters; codePointLength grows by the g
										// plus 2 for the h and t, which are checked as single
										// chars.
										if (target.length() - afterNext >= 2 &&
										    (target.charAt(afterNext) == 'H' || target.charAt(afterNext) == 'h') &&
										    (target.charAt(afterNext + 1) == 'T' || target.charAt(afterNext + 1) == 't'))
										{
											sb.append(upper ? "\u0410\u0439\u0442" : "\u0430\u0439\u0442");
											codePointLength += nextCodePointLength + 2;
										}
										else if (afterNext == target.length())
											sb.append(upper ? '\u0419' : '\u0439');
										else
											sb.append(upper ? '\u0418' : '\u0438');
										break;
									}
									else
									{
										// Without a group, i takes the first pair of letters when
										// at most one code point follows it, otherwise the second;
										// example: in ship the i has only p after it, so the first
										// pair is used. The next letter is not consumed.
										if (nextIndex + nextCodePointLength == target.length())
											sb.append(upper ? '\u0419' : '\u0439');
										else
											sb.append(upper ? '\u0418' : '\u0438');
										break;
									}
									codePointLength += nextCodePointLength;
									break;
								}
								// A j gives two letters and never merges with the letter after it.
								case 'J': sb.append("\u0414\u0436"); break;
								case 'j': sb.append("\u0434\u0436"); break;
								case 'K': sb.append('\u041a'); break;
								case 'k': sb.append('\u043a'); break;
								case 'L': sb.append('\u041b'); break;
								case 'l': sb.append('\u043b'); break;
								case 'M': sb.append('\u041c'); break;
								case 'm': sb.append('\u043c'); break;
								case 'N': sb.append('\u041d'); break;
								case 'n': sb.append('\u043d'); break;
								case 'O': sb.append('\u041e'); break;
								case 'o': sb.append('\u043e'); break;
								// ph gives one letter and consumes the h; any other p gives its
								// own single letter and leaves the next one.
								case 'P': case 'p':
								{
									boolean upper = codePoint == 'P';
									if (nextCodePoint != 'H' && nextCodePoint != 'h')
									{
										sb.append(upper ? '\u041f' : '\u043f');
										break;
									}
									sb.append(upper ? '\u0424' : '\u0444');
									codePointLength += nextCodePointLength;
									break;
								}
								// q gives the same letter as k.
								case 'Q': sb.append('\u041a'); break;
								case 'q': sb.append('\u043a'); break;
								case 'R': sb.append('\u0420'); break;
								case 'r': sb.append('\u0440'); break;
								// Example: sch gives one letter and advances three code points; sc
								// without h gives the same letter as a lone s and leaves the c for
								// the next step, where the C case handles it.
								case 'S': case 's':
								{
									boolean upper = codePoint == 'S';
									if (nextCodePoint == 'H' || nextCodePoint == 'h')
									{
										sb.append(upper ? '\u0428' : '\u0448');
										codePointLength += nextCodePointLength;
									}
									else if (nextCodePoint == 'C' || nextCodePoint == 'c')
									{
										int afterNext = nextIndex + nextCodePointLength;
										int thirdCodePoint = afterNext < target.length() ?
												target.codePointAt(afterNext) : 0;

										if (thirdCodePoint == 'H' || thirdCodePoint == 'h')
										{
											sb.append(upper ? '\u0429' : '\u0449');
											codePointLength += Character.charCount(thirdCodePoint) +
													nextCodePointLength;
										}
										else
											sb.append(upper ? '\u0421' : '\u0441');
									}
									else
										sb.append(upper ? '\u0421' : '\u0441');
									break;
								}
								// th gives the same letter a lone z gives and consumes the h.
								case 'T': case 't':
								{
									boolean upper = codePoint == 'T';
									if (nextCodePoint != 'H' && nextCodePoint != 'h')
									{
										sb.append(upper ? '\u0422' : '\u0442');
										break;
									}
									sb.append(upper ? '\u0417' : '\u0437');
									codePointLength += nextCodePointLength;
									break;
								}
								case 'U': sb.append('\u0423'); break;
								case 'u': sb.append('\u0443'); break;
								case 'V': sb.append('\u0412'); break;
								case 'v': sb.append('\u0432'); break;
								// wh consumes the h; w gives the same letter as v either way.
								case 'W': case 'w':
								{
									if (nextCodePoint == 'H' || nextCodePoint == 'h')
										codePointLength += nextCodePointLength;
									sb.append(codePoint == 'W' ? '\u0412' : '\u0432');
									break;
								}
								// x gives the letter of k followed by the lowercase letter of s; X
								// differs only in the first letter's case.
								case 'X': sb.append("\u041a\u0441"); break;
								case 'x': sb.append("\u043a\u0441"); break;
								// ya, yo and yu use the same letters as ia, io and iu, and yy
								// gives two letters. Otherwise y takes the first pair when at most
								// one code point follows it, else the second, and the next letter
								// is kept.
								case 'Y': case 'y':
								{
									boolean upper = codePoint == 'Y';
									if (nextCodePoint == 'A' || nextCodePoint == 'a')
										sb.append(upper ? '\u042f' : '\u044f');
									else if (nextCodePoint == 'O' || nextCodePoint == 'o')
										sb.append(upper ? '\u0401' : '\u0451');
									else if (nextCodePoint == 'U' || nextCodePoint == 'u')
										sb.append(upper ? '\u042e' : '\u044e');
									else if (nextCodePoint == 'Y' || nextCodePoint == 'y')
										sb.append(upper ? "\u042b\u0439" : "\u044b\u0439");
									else
									{
										if (nextIndex + nextCodePointLength == target.length())
											sb.append(upper ? '\u0419' : '\u0439');
										else
											sb.append(upper ? '\u042b' : '\u044b');
										break;
									}
									codePointLength += nextCodePointLength;
									break;
								}
								// zh gives one letter and consumes the h; a lone z gives its own
								// letter.
								case 'Z': case 'z':
								{
									boolean upper = codePoint == 'Z';
									if (nextCodePoint != 'H' && nextCodePoint != 'h')
									{
										sb.append(upper ? '\u0417' : '\u0437');
										break;
									}
									sb.append(upper ? '\u0416' : '\u0436');
									codePointLength += nextCodePointLength;
									break;
								}
								// Append usual character if nothing found
								default:
									// Anything else, such as digits, spaces or Cyrillic letters,
									// is copied unchanged.
									sb.appendCodePoint(codePoint);
									break;
							}
						}

						String transliterated = sb.toString();
						fromLatin = new FuzzyAlignment(source,
														  source.length(),
						                                  transliterated,
						                                  0,
						                                  transliterated.length());
					}
				}

				/* Take the transliterated alignment with the longest range
				   and merge the ranges of the other one into it */

				if (fromCyrillic != null && !fromCyrillic.isEmpty() &&
                        fromLatin != null && !fromLatin.isEmpty())
				{
					// Ties go to fromCyrillic. The longer alignment keeps its own ranges, and the
					// shorter one only adds ranges that do not overlap them.
					boolean fromCyrillicLonger = fromCyrillic.maxRangeLength() >=
					                               fromLatin.maxRangeLength();

					FuzzyAlignment longer = fromCyrillicLonger ?
							fromCyrillic : fromLatin,
							shorter = fromCyrillicLonger ?
							fromLatin : fromCyrillic;

					// alignment is the longer object itself, so mergeRanges changes the returned
					// alignment in place.
					alignment = longer;
					longer.mergeRanges(shorter);
				}
				else if (fromCyrillic != null && !fromCyrillic.isEmpty())
					alignment = fromCyrillic;
				else if (fromLatin != null && !fromLatin.isEmpty())
					alignment = fromLatin;
			}

			/* If still empty, then split the target string by ignorable characters
			   and match the beginning of the target string as long as each part */

			if (alignment.isEmpty())
				for (int targetIndex = 0;
				     targetIndex < target.length();)
				{
					// Each part is matched as the target prefix of that part's length, always from
					// offset 0, and merged into alignment. alignment is never null here. An ignorable
					// code point alone gives tLength 0 and adds nothing.
					int tLength = 0;

					while (true)
					{
						// Example: target "ab, cde", with its letters not ignorable: the comma
						// ends the part ab, and tLength 2 matches target[0,2); the space then
						// gives tLength 0; cde reaches the end with tLength 3 and matches
						// target[0,3).
						int codePoint = target.codePointAt(targetIndex),
						         codePointLength = Character.charCount(codePoint);

						// targetIndex advances before the test, so the ignorable code point ending
						// a part is consumed and the outer loop never stalls.
						targetIndex += codePointLength;
						if (!isIgnorableCodePoint(codePoint))
						{
							tLength += codePointLength;
							// At the end of the target the loop stops instead of reading past it,
							// and the last part is merged.
							if (targetIndex < target.length())
								continue;
						}
						if (tLength > 0)
							alignment.mergeRanges(new FuzzyAlignment(source,
											source.length(),
											target,
											0,
											tLength));
						break;
					}
				}

			// Only a non-empty alignment leaves match; its alternate is cleared before it is
			// returned.
			if (alignment.isEmpty())
				alignment = null;
			else
				alignment.alternate = null;
		}
		else
		{
			alignment = null;
		}

		return alignment;
	}

	/**
	 * Inserts the ranges of another alignment into this one keeping the order,
	 * ranges overlapping the existing ones are skipped
	 * @param other alignment whose ranges are added
	 */
	public final void mergeRanges(FuzzyAlignment other)
	{
		// Each range of other is placed relative to the ranges already present; ranges added
		// earlier in this loop take part in the checks for later ones.
		for (Range range : other.ranges)
		{
			int index = 0;
			boolean overlaps = false;

			for (Range existing : ranges)
			{
				// A range is skipped if its start lies inside an existing range, its end lies
				// strictly inside one, or it encloses one. Example: with [4,7) present, [5,9),
				// [2,6) and [3,8) are skipped and [7,9) is appended.
				if (range.start >= existing.start && range.start < existing.end ||
						range.end > existing.start && range.end < existing.end ||
						range.start < existing.start && range.end >= existing.end)
				{
					overlaps = true;
					break;
				}
				// index counts existing ranges that start before the new range ends; example: with
				// [4,7) and [10,12) present, [7,9) passes both overlap tests, counts [4,7) and
				// stops at [10,12), so it is inserted at index 1, while [0,3) is inserted at index
				// 0.
				if (existing.start < range.end)
				{
					index++;
					continue;
				}
				break;
			}
			// A range equal to an existing non-empty one starts inside it and is skipped, so
			// duplicates are not added.
			if (overlaps)
				continue;
			// An index equal to the size means no existing range starts at or after the new
			// range's end, so it is appended.
			if (index == ranges.size())
				ranges.add(range);
			else ranges.add(index, range);
		}
	}

	/**
	 * Get the length of the longest range
	 */
	public final int maxRangeLength()
	{
		// Returns 0 when there are no ranges; lengths are in source UTF-16 units, taken as end
		// minus start.
		int maxRangeLength = 0;

		for (Range range : ranges)
			maxRangeLength = Math.max(maxRangeLength, range.end - range.start);

		return maxRangeLength;
	}

	/**
	 * equals and hashCode both delegate to the ranges list, so they agree; order matters, and
	 * element equality is whatever Range defines.
	 */
	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		FuzzyAlignment that = (FuzzyAlignment) obj;
		return ranges.equals(that.ranges);
	}

	/**
	 * match uses this to decide whether to try the next, looser attempt and whether to return
	 * null.
	 */
	public final boolean isEmpty()
	{
		return ranges.isEmpty();
	}

	/**
	 * Hashes the ranges list, in line with equals; changing ranges after storing an alignment in a
	 * hash-based collection changes its hash.
	 */
	@Override
	public final int hashCode()
	{
		return ranges.hashCode();
	}
}
