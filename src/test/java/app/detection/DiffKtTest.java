/*
 * Checks the diagonals, runs of matching items, that DiffKt.computeDiff finds between two lists.
 */
package app.detection;

import static org.junit.Assert.assertEquals;

import app.diff.DiffDiagonal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DiffKtTest {
  /**
   * Each diagonal is reported as old start, new start and length. Matching uses the test's own
   * equality callback.
   */
  private static List<String> diagonals(List<String> before, List<String> after) {
    DiffCallback callback = new DiffCallback() {
      @Override
      public int getOldSize() {
        return before.size();
      }

      @Override
      public int getNewSize() {
        return after.size();
      }

      @Override
      public boolean areItemsSame(int oldPosition, int newPosition) {
        return before.get(oldPosition).equals(after.get(newPosition));
      }
    };
    List<String> result = new ArrayList<>();
    for (Object item : DiffKt.computeDiff(callback).diagonals) {
      DiffDiagonal diagonal = (DiffDiagonal) item;
      result.add(diagonal.x + "," + diagonal.y + "," + diagonal.size);
    }
    return result;
  }

  @Test
  public void diagonalsOfTwoListsInOrder() {
    // For a,b,c against a,c,d, "a" matches at 0,0 and "c" at old 2, new 1, each with length 1.
    // With an empty old list no diagonal is found.
    assertEquals(List.of("0,0,1", "2,1,1"), diagonals(List.of("a", "b", "c"), List.of("a", "c", "d")));
    assertEquals(List.of("1,1,2", "4,3,1"), diagonals(List.of("a", "b", "c", "d", "e"), List.of("x", "b", "c", "e", "y")));
    assertEquals(List.of(), diagonals(List.of(), List.of("a")));
  }
}
