/*
 * Builds and holds emoji lookup tables, created once by the constructor and shared through a
 * lazily created singleton. The constructor boxes the fixed symbol characters into symbolSet,
 * merges the couple sequences and the tone-capable sequences into emojiSet, and then fills
 * baseToVariantMap. That map is filled first from the gendered sequences in emojiSet and then from
 * AliasTable, so an alias entry replaces any gendered entry with the same key. insertSkinTone is
 * static and reads none of these tables: it asks CompatUtils first and splices the modifier in by
 * hand only when that returns null.
 */
package app.emoji;

import app.color.AliasTable;
import app.color.CompatUtils;
import app.util.FileUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmojiData {
  /**
   * Stays null until the first getInstance call; after that it holds the single shared instance.
   */
  public static EmojiData instance;
  /**
   * Slot 0 holds null rather than a modifier string. insertSkinTone reads charAt(1) of any
   * non-empty modifier, so each modifier must be at least two chars long, as these entries are.
   */
  public static final String[] skinToneModifiers = new String[]{null, "\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF"};
  public static final char[] symbolCodePoints = new char[]{9774, 10013, 9770, 9784, 10017, 9775, 9766, 9934, 9800, 9801, 9802, 9803, 9804, 9805, 9806, 9807, 9808, 9809, 9810, 9811, 9883, 9762, 9763, 10036, 12953, 12951, 9940, 10060, 11093, 9832, 10071, 10069, 10067, 10068, 8252, 8265, 9884, 12349, 9888, 9851, 10055, 10035, 10062, 9989, 10175, 9410, 9855, 9654, 9208, 9199, 9209, 9210, 9197, 9198, 9193, 9194, 9664, 9195, 9196, 10145, 11013, 11014, 11015, 8599, 8600, 8601, 8598, 8597, 8596, 8618, 8617, 10548, 10549, 8505, 12336, 10160, 10004, 10133, 10134, 10135, 10006, 169, 174, 8482, 9745, 9898, 9899, 9642, 9643, 11035, 11036, 9724, 9723, 9726, 9725, 9824, 9827, 9829, 9830, 9786, 9785, 9994, 9996, 9995, 9757, 9997, 9937, 10084, 10083, 9749, 9917, 9918, 9971, 9975, 9976, 9977, 8986, 9000, 9742, 9201, 9202, 9200, 9203, 8987, 9878, 9874, 9935, 9881, 9939, 9876, 9760, 9904, 9905, 9879, 9969, 9993, 9986, 10002, 9999, 9992, 9973, 9972, 9875, 9981, 9970, 9968, 9978, 9962, 9961, 9752, 11088, 10024, 9732, 9728, 9925, 9729, 9928, 9889, 10052, 9731, 9924, 9730, 9748, 9854, 9823, 9895};
  /**
   * Holds boxed Character values taken from symbolCodePoints. A contains check only matches when
   * given a Character; an Integer or a one-char String with the same value finds nothing.
   */
  public final HashSet symbolSet = new HashSet(166);
  /**
   * The union of coupleSequences and the tone sequence list that is local to the constructor; the
   * tone list is kept only through this set.
   */
  public final HashSet emojiSet;
  /**
   * Keys are base sequences, either derived from gendered sequences or taken from AliasTable.keys;
   * values are the matching full sequences.
   */
  public final HashMap baseToVariantMap;
  public final Set coupleSequences;

  /**
   * Builds the tables on the first call only; later calls return the same object, so the
   * constructor's work runs once per process unless instance is reset.
   */
  public static EmojiData getInstance() {
    if (instance == null) { instance = new EmojiData(); }
    return instance;
  }

  // Inserts the modifier before the last zero-width joiner, or appends it when there is none.
  public static String insertSkinTone(String emoji, String modifier) {
    // An empty modifier returns the input string unchanged, and the CompatUtils call below is
    // never made.
    if (FileUtil.isEmpty(modifier)) { return emoji; }
    else {
      // A non-null result from CompatUtils is returned as is; only a null result reaches the
      // manual splice below.
      String combined = CompatUtils.emojiWithSkinTones(emoji, modifier.charAt(1), modifier.charAt(1));
      if (combined != null) { return combined; }
      else {
        // The capacity is exactly the length of the result, since both branches below copy every
        // char of emoji and modifier once.
        StringBuilder builder = new StringBuilder(emoji.length() + modifier.length());
        int joinerIndex = emoji.length();
        // Scans backward for the last joiner char. With no joiner the loop runs past index 0 and
        // stops at -1. Example: for a three-char emoji whose middle char is the joiner, the loop
        // stops at 1, so the output is char 0, the modifier, then the joiner and the last char.
        while (--joinerIndex >= 0 && emoji.charAt(joinerIndex) != 8205) { }
        if (joinerIndex != -1) {
          builder.append(emoji, 0, joinerIndex).append(modifier).append(emoji, joinerIndex, emoji.length());
        } else { builder.append(emoji).append(modifier);
        }
        return builder.toString();
      }
    }
  }
  
  public EmojiData() {
    char[] symbols = symbolCodePoints;
    int symbolCount = symbols.length;
    // Each char is autoboxed to a Character when it is added.
    for (int index = 0; index < symbolCount; ++index) { symbolSet.add(symbols[index]); }
    coupleSequences = SetsKt.setOf(new String[]{
        "\uD83E\uDD1D", "\uD83D\uDC8F", "\uD83D\uDC69\u200D\u2764\u200D\uD83D\uDC8B\u200D\uD83D\uDC69",
        "\uD83D\uDC68\u200D\u2764\u200D\uD83D\uDC8B\u200D\uD83D\uDC68", "\uD83D\uDC69\u200D\u2764\u200D\uD83D\uDC8B\u200D\uD83D\uDC68",
        "\uD83D\uDC91", "\uD83D\uDC69\u200D\u2764\u200D\uD83D\uDC69", "\uD83D\uDC68\u200D\u2764\u200D\uD83D\uDC68",
        "\uD83D\uDC69\u200D\u2764\u200D\uD83D\uDC68", "\uD83E\uDDD1\u200D\uD83E\uDD1D\u200D\uD83E\uDDD1",
        "\uD83D\uDC6D", "\uD83D\uDC6B", "\uD83D\uDC6C"
    });
    
    // Stays local to the constructor; its sequences survive only inside emojiSet after the merge
    // below.
    Set toneSequences = SetsKt.setOf(new String[]{
        "\uD83E\uDD32", "\uD83D\uDC50", "\uD83D\uDE4C", "\uD83D\uDC4F", "\uD83D\uDC4D", "\uD83D\uDC4E", 
        "\uD83D\uDC4A", "✊", "\uD83E\uDD1B", "\uD83E\uDD1C", "\uD83E\uDD1E", "✌", "\uD83E\uDD1F", 
        "\uD83E\uDD18", "\uD83D\uDC4C", "\uD83E\uDD0C", "\uD83D\uDC48", "\uD83D\uDC49", "\uD83D\uDC46", 
        "\uD83D\uDC47", "☝", "✋", "\uD83E\uDD1A", "\uD83D\uDD90", "\uD83D\uDD96", "\uD83D\uDC4B", 
        "\uD83E\uDD19", "\uD83D\uDCAA", "\uD83D\uDD95", "\uD83E\uDEF1", "\uD83E\uDEF2", "\uD83E\uDEF3", 
        "\uD83E\uDEF4", "\uD83E\uDEF0", "\uD83E\uDEF5", "\uD83E\uDEF6", "✍", "\uD83E\uDD0F", "\uD83E\uDEF7", 
        "\uD83E\uDEF8", "\uD83D\uDE4F", "\uD83E\uDDB6", "\uD83E\uDDB5", "\uD83D\uDC42", "\uD83E\uDDBB", 
        "\uD83D\uDC43", "\uD83D\uDC76", "\uD83D\uDC67", "\uD83E\uDDD2", "\uD83D\uDC66", "\uD83D\uDC69", 
        "\uD83E\uDDD1", "\uD83D\uDC68", "\uD83D\uDC69\u200D\uD83E\uDDB0", "\uD83D\uDC68\u200D\uD83E\uDDB0", "\uD83E\uDDD1\u200D\uD83E\uDDB0", 
        "\uD83D\uDC69\u200D\uD83E\uDDB1", "\uD83D\uDC68\u200D\uD83E\uDDB1", "\uD83E\uDDD1\u200D\uD83E\uDDB1", "\uD83D\uDC69\u200D\uD83E\uDDB2", "\uD83D\uDC68\u200D\uD83E\uDDB2", 
        "\uD83E\uDDD1\u200D\uD83E\uDDB2", "\uD83E\uDDD4\u200D♀", "\uD83E\uDDD4", "\uD83E\uDDD4\u200D♂", "\uD83D\uDC69\u200D\uD83E\uDDB3", 
        "\uD83D\uDC68\u200D\uD83E\uDDB3", "\uD83E\uDDD1\u200D\uD83E\uDDB3", "\uD83D\uDC71", "\uD83D\uDC71\u200D♀", "\uD83D\uDC71\u200D♂", 
        "\uD83D\uDC75", "\uD83E\uDDD3", "\uD83D\uDC74", "\uD83E\uDDCF", "\uD83E\uDDCF\u200D♂", "\uD83E\uDDCF\u200D♀", 
        "\uD83D\uDC72", "\uD83D\uDC73", "\uD83D\uDC73\u200D♀", "\uD83D\uDC73\u200D♂", "\uD83E\uDDD5", 
        "\uD83D\uDC6E", "\uD83D\uDC6E\u200D♀", "\uD83D\uDC6E\u200D♂", "\uD83D\uDC77", "\uD83D\uDC77\u200D♀", 
        "\uD83D\uDC77\u200D♂", "\uD83D\uDC82", "\uD83D\uDC82\u200D♀", "\uD83D\uDC82\u200D♂", "\uD83D\uDD75", 
        "\uD83D\uDD75\u200D♀", "\uD83D\uDD75\u200D♂", "\uD83D\uDC69\u200D⚕", "\uD83D\uDC68\u200D⚕", "\uD83E\uDDD1\u200D⚕", 
        "\uD83D\uDC69\u200D\uD83C\uDF3E", "\uD83D\uDC68\u200D\uD83C\uDF3E", "\uD83E\uDDD1\u200D\uD83C\uDF3E", "\uD83D\uDC69\u200D\uD83C\uDF73", "\uD83D\uDC68\u200D\uD83C\uDF73", 
        "\uD83E\uDDD1\u200D\uD83C\uDF73", "\uD83D\uDC69\u200D\uD83C\uDF93", "\uD83D\uDC68\u200D\uD83C\uDF93", "\uD83E\uDDD1\u200D\uD83C\uDF93", "\uD83D\uDC69\u200D\uD83C\uDFA4", 
        "\uD83D\uDC68\u200D\uD83C\uDFA4", "\uD83E\uDDD1\u200D\uD83C\uDFA4", "\uD83D\uDC69\u200D\uD83C\uDFEB", "\uD83D\uDC68\u200D\uD83C\uDFEB", "\uD83E\uDDD1\u200D\uD83C\uDFEB", 
        "\uD83D\uDC69\u200D\uD83C\uDFED", "\uD83D\uDC68\u200D\uD83C\uDFED", "\uD83E\uDDD1\u200D\uD83C\uDFED", "\uD83D\uDC69\u200D\uD83D\uDCBB", "\uD83D\uDC68\u200D\uD83D\uDCBB", 
        "\uD83E\uDDD1\u200D\uD83D\uDCBB", "\uD83D\uDC69\u200D\uD83D\uDCBC", "\uD83D\uDC68\u200D\uD83D\uDCBC", "\uD83E\uDDD1\u200D\uD83D\uDCBC", "\uD83D\uDC69\u200D\uD83D\uDD27", 
        "\uD83D\uDC68\u200D\uD83D\uDD27", "\uD83E\uDDD1\u200D\uD83D\uDD27", "\uD83D\uDC69\u200D\uD83D\uDD2C", "\uD83D\uDC68\u200D\uD83D\uDD2C", "\uD83E\uDDD1\u200D\uD83D\uDD2C", 
        "\uD83D\uDC69\u200D\uD83C\uDFA8", "\uD83D\uDC68\u200D\uD83C\uDFA8", "\uD83E\uDDD1\u200D\uD83C\uDFA8", "\uD83D\uDC69\u200D\uD83D\uDE92", "\uD83D\uDC68\u200D\uD83D\uDE92", 
        "\uD83E\uDDD1\u200D\uD83D\uDE92", "\uD83D\uDC69\u200D✈", "\uD83D\uDC68\u200D✈", "\uD83E\uDDD1\u200D✈", "\uD83D\uDC69\u200D\uD83D\uDE80", 
        "\uD83D\uDC68\u200D\uD83D\uDE80", "\uD83E\uDDD1\u200D\uD83D\uDE80", "\uD83D\uDC69\u200D⚖", "\uD83D\uDC68\u200D⚖", "\uD83E\uDDD1\u200D⚖", 
        "\uD83D\uDC70\u200D♀", "\uD83D\uDC70", "\uD83D\uDC70\u200D♂", "\uD83E\uDD35\u200D♀", "\uD83E\uDD35", "\uD83E\uDD35\u200D♂", 
        "\uD83E\uDEC5", "\uD83D\uDC78", "\uD83E\uDD34", "\uD83E\uDD77", "\uD83E\uDDB8", "\uD83E\uDDB8\u200D♀", 
        "\uD83E\uDDB8\u200D♂", "\uD83E\uDDB9", "\uD83E\uDDB9\u200D♀", "\uD83E\uDDB9\u200D♂", "\uD83E\uDDD1\u200D\uD83C\uDF84", "\uD83E\uDD36", 
        "\uD83C\uDF85", "\uD83E\uDDD9", "\uD83E\uDDD9\u200D♀", "\uD83E\uDDD9\u200D♂", "\uD83E\uDDDD", "\uD83E\uDDDD\u200D♀", 
        "\uD83E\uDDDD\u200D♂", "\uD83E\uDDDB", "\uD83E\uDDDB\u200D♀", "\uD83E\uDDDB\u200D♂", "\uD83E\uDDDC", 
        "\uD83E\uDDDC\u200D♀", "\uD83E\uDDDC\u200D♂", "\uD83E\uDDDA", "\uD83E\uDDDA\u200D♀", "\uD83E\uDDDA\u200D♂", 
        "\uD83D\uDC7C", "\uD83E\uDEC4", "\uD83E\uDEC3", "\uD83E\uDD30", "\uD83E\uDD31", "\uD83D\uDC69\u200D\uD83C\uDF7C", 
        "\uD83E\uDDD1\u200D\uD83C\uDF7C", "\uD83D\uDC68\u200D\uD83C\uDF7C", "\uD83D\uDE47", "\uD83D\uDE47\u200D♀", 
        "\uD83D\uDE47\u200D♂", "\uD83D\uDC81", "\uD83D\uDC81\u200D♀", "\uD83D\uDC81\u200D♂", "\uD83D\uDE45", 
        "\uD83D\uDE45\u200D♀", "\uD83D\uDE45\u200D♂", "\uD83D\uDE46", "\uD83D\uDE46\u200D♀", "\uD83D\uDE46\u200D♂", 
        "\uD83D\uDE4B", "\uD83D\uDE4B\u200D♀", "\uD83D\uDE4B\u200D♂", "\uD83E\uDD26", "\uD83E\uDD26\u200D♀", 
        "\uD83E\uDD26\u200D♂", "\uD83E\uDD37", "\uD83E\uDD37\u200D♀", "\uD83E\uDD37\u200D♂", "\uD83D\uDE4E", 
        "\uD83D\uDE4E\u200D♀", "\uD83D\uDE4E\u200D♂", "\uD83D\uDE4D", "\uD83D\uDE4D\u200D♀", "\uD83D\uDE4D\u200D♂", 
        "\uD83D\uDC87", "\uD83D\uDC87\u200D♀", "\uD83D\uDC87\u200D♂", "\uD83D\uDC86", "\uD83D\uDC86\u200D♀", 
        "\uD83D\uDC86\u200D♂", "\uD83E\uDDD6", "\uD83E\uDDD6\u200D♀", "\uD83E\uDDD6\u200D♂", "\uD83D\uDC85", 
        "\uD83E\uDD33", "\uD83D\uDC83", "\uD83D\uDD7A", "\uD83D\uDD74", "\uD83D\uDEB6", "\uD83D\uDEB6\u200D♀", 
        "\uD83D\uDEB6\u200D♂", "\uD83C\uDFC3", "\uD83C\uDFC3\u200D♀", "\uD83C\uDFC3\u200D♂", "\uD83E\uDDCD", 
        "\uD83E\uDDCD\u200D♂", "\uD83E\uDDCD\u200D♀", "\uD83E\uDDCE", "\uD83E\uDDCE\u200D♂", "\uD83E\uDDCE\u200D♀", 
        "\uD83D\uDC68\u200D\uD83E\uDDAF", "\uD83D\uDC69\u200D\uD83E\uDDAF", "\uD83E\uDDD1\u200D\uD83E\uDDAF", "\uD83D\uDC68\u200D\uD83E\uDDBC", "\uD83D\uDC69\u200D\uD83E\uDDBC", 
        "\uD83E\uDDD1\u200D\uD83E\uDDBC", "\uD83D\uDC68\u200D\uD83E\uDDBD", "\uD83D\uDC69\u200D\uD83E\uDDBD", "\uD83E\uDDD1\u200D\uD83E\uDDBD", "\uD83C\uDFCB", 
        "\uD83C\uDFCB\u200D♀", "\uD83C\uDFCB\u200D♂", "\uD83E\uDD38", "\uD83E\uDD38\u200D♀", "\uD83E\uDD38\u200D♂", 
        "⛹", "⛹\u200D♀", "⛹\u200D♂", "\uD83E\uDD3E", "\uD83E\uDD3E\u200D♀", "\uD83E\uDD3E\u200D♂", "\uD83C\uDFCC", 
        "\uD83C\uDFCC\u200D♀", "\uD83C\uDFCC\u200D♂", "\uD83C\uDFC7", "\uD83E\uDDD8", "\uD83E\uDDD8\u200D♀", 
        "\uD83E\uDDD8\u200D♂", "\uD83C\uDFC4", "\uD83C\uDFC4\u200D♀", "\uD83C\uDFC4\u200D♂", "\uD83C\uDFCA", 
        "\uD83C\uDFCA\u200D♀", "\uD83C\uDFCA\u200D♂", "\uD83E\uDD3D", "\uD83E\uDD3D\u200D♀", "\uD83E\uDD3D\u200D♂", 
        "\uD83D\uDEA3", "\uD83D\uDEA3\u200D♀", "\uD83D\uDEA3\u200D♂", "\uD83E\uDDD7", "\uD83E\uDDD7\u200D♀", 
        "\uD83E\uDDD7\u200D♂", "\uD83D\uDEB5", "\uD83D\uDEB5\u200D♀", "\uD83D\uDEB5\u200D♂", "\uD83D\uDEB4", 
        "\uD83D\uDEB4\u200D♀", "\uD83D\uDEB4\u200D♂", "\uD83E\uDD39", "\uD83E\uDD39\u200D♀", "\uD83E\uDD39\u200D♂", "\uD83D\uDEC0"});
    // The sum of both sizes is only a starting capacity. A sequence present in both sets is stored
    // once in emojiSet.
    int capacity = coupleSequences.size() + toneSequences.size();
    emojiSet = new HashSet(capacity);
    emojiSet.addAll(toneSequences);
    emojiSet.addAll(coupleSequences);
    baseToVariantMap = new HashMap(148);
    
    // Maps the base of each gendered sequence (without joiner and gender sign) to the first such sequence found.
    for (Iterator iterator = emojiSet.iterator(); iterator.hasNext(); ) {
      String sequence = (String) iterator.next();
      int length = sequence.length();
      // The length > 1 test keeps a lone gender sign out of the map, because such a sequence would
      // leave an empty base.
      if (length > 1 && (sequence.charAt(length - 1) == 9792 || sequence.charAt(length - 1) == 9794)) {
        // Drops the joiner together with the sign when the joiner sits directly before it, and
        // drops only the sign otherwise. Example: a two-char base, then the joiner, then the sign
        // gives length 4; charAt(2) is the joiner, so the base is substring(0, 2).
        String base = sequence.substring(0, length > 2 && sequence.charAt(length - 2) == 8205 ? length - 2 : length - 1);
        // HashSet iteration order is not the order of the literals, so when both gendered forms of
        // one base exist, which form is stored is not fixed by the lists above.
        if (!baseToVariantMap.containsKey(base)) { baseToVariantMap.put(base, sequence); }
      }
    }

    // Runs after the gendered pass, so put overwrites any derived entry that shares a key with
    // AliasTable. The fixed count assumes AliasTable.keys and AliasTable.values each hold at least
    // 148 entries; otherwise this throws ArrayIndexOutOfBoundsException.
    for (int index = 0; index < 148; ++index) { baseToVariantMap.put(AliasTable.keys[index], AliasTable.values[index]); }
  }
}
