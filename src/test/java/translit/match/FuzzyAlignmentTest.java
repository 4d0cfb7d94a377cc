/*
 * Tests fuzzy matching of a query inside a text. The result lists character ranges of the text,
 * case and punctuation in the query are ignored, and Latin and Cyrillic spellings match each
 * other. An empty query gives null. The last test merges the ranges of two matches.
 */
package translit.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;

public class FuzzyAlignmentTest {
  @Test
  public void matchGivesTheRangesOfTheQueryInTheText() {
    FuzzyAlignment match = FuzzyAlignment.match("foo bar", "bar");
    // The range covers "bar" from offset 4 up to but not including 7.
    assertEquals(List.of(new Range(4, 7, 0)), match.ranges);
    assertTrue(FuzzyAlignment.containsExactRange(match));
    // Neither the parentheses nor the capital letter in "(Foo)" prevents a match on the text's
    // first three characters.
    assertEquals(List.of(new Range(0, 3, 0)), FuzzyAlignment.match("foo, bar", "(Foo)").ranges);
    assertNull(FuzzyAlignment.match("foo", ""));
    assertFalse(FuzzyAlignment.containsExactRange(null));
  }

  @Test
  public void latinAndCyrillicMatchEachOther() {
    // The Latin "privet" matches the first six Cyrillic letters of the text.
    assertEquals(List.of(new Range(0, 6, 0)), FuzzyAlignment.match("Привет мир", "privet").ranges);
    assertEquals(List.of(new Range(0, 4, 0)), FuzzyAlignment.match("ёлка", "yolka").ranges);
    // The two results must be equal, so the case of the Latin text makes no difference to matching
    // the Cyrillic query.
    assertEquals(FuzzyAlignment.match("Xbox", "иксбокс"), FuzzyAlignment.match("xbox", "иксбокс"));
    // The Cyrillic letters at offsets 1 to 3 match the Latin "co".
    assertEquals(List.of(new Range(1, 3, 0)), FuzzyAlignment.match("иконка", "co").ranges);
  }

  @Test
  public void mergeRangesSkipsOverlapsAndKeepsOrder() {
    FuzzyAlignment match = FuzzyAlignment.match("foo bar", "bar");
    FuzzyAlignment other = FuzzyAlignment.match("foo bar", "foo");
    other.ranges.add(new Range(5, 9, 0));
    match.mergeRanges(other);
    // The added range 5 to 9 overlaps bar's 4 to 7, so the merge drops it, and foo's 0 to 3 is
    // placed ahead of 4 to 7.
    assertEquals(List.of(new Range(0, 3, 0), new Range(4, 7, 0)), match.ranges);
    // Both kept ranges are three characters long.
    assertEquals(3, match.maxRangeLength());
  }
}
