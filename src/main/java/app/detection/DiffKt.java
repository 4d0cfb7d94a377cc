/*
 * Computes a diff between an old list and a new list, comparing items only through
 * DiffCallback.areItemsSame. Pending ranges sit on a stack. Each popped range is searched for a
 * middle snake, the snake's matched run is recorded as a diagonal, and the parts before and after
 * the snake are pushed back. Ranges that yield no snake go into a pool for reuse. Once the stack
 * is empty, the diagonals are sorted and returned with the callback and both search arrays.
 */
package app.detection;

import app.compare.OrderComparator;
import app.diff.DiffDiagonal;
import app.diff.DiffRange;
import app.diff.DiffResultData;
import app.diff.DiffSnake;

import java.util.ArrayList;
import java.util.Collections;

public abstract class DiffKt {
   public static final OrderComparator ORDER_COMPARATOR = new OrderComparator(2);

   // Myers diff: each range is split at the middle snake found by searching forward and backward at once.
   public static DiffResultData computeDiff(DiffCallback callback) {
      int oldSize = callback.getOldSize();
      int newSize = callback.getNewSize();
      ArrayList diagonals = new ArrayList();
      ArrayList stack = new ArrayList();
      stack.add(new DiffRange(oldSize, newSize));
      // Both arrays are indexed by diagonal k plus center and sized odd, so k can run from -center
      // to center. For example, sizes 3 and 4 give max 9 and center 4, which is enough for d up to
      // 3.
      int max = (oldSize + newSize + 1) / 2 * 2 + 1;
      int[] forward = new int[max];
      int center = max / 2;
      int[] backward = new int[max];
      ArrayList rangePool = new ArrayList();

      while(!stack.isEmpty()) {
         DiffRange range = (DiffRange)stack.remove(stack.size() - 1);
         int oldEnd = range.oldEnd;
         int oldStart = range.oldStart;
         int oldLength = oldEnd - oldStart;
         DiffSnake snake;
         search: {
            if (oldLength >= 1) {
               int newLength = range.newEnd - range.newStart;
               if (newLength >= 1) {
                  // Half the total edit budget is enough, because the forward and backward
                  // searches each cover half.
                  int maxD = (newLength + oldLength + 1) / 2;
                  // Seeding diagonal 1 lets the d = 0 pass start at k = 0, from oldStart going
                  // forward and from oldEnd going backward.
                  int firstK = 1 + center;
                  forward[firstK] = oldStart;
                  backward[firstK] = oldEnd;
                  for (int d = 0; d < maxD; d++) {
                     boolean checkInForward;
                     // The two searches can only meet in the forward pass when the size difference
                     // is odd, and only in the backward pass when it is even.
                     if (Math.abs(range.oldEnd - range.oldStart - (range.newEnd - range.newStart)) % 2 == 1) {
                        checkInForward = true;
                     } else {
                        checkInForward = false;
                     }
                     int delta = range.oldEnd - range.oldStart - (range.newEnd - range.newStart);
                     int minK = -d;
                     int k = minK;
                     while (true) {
                        if (k > d) {
                           snake = null;
                           break;
                        }
                        int startX;
                        int x;
                        // Extend from diagonal k-1, skipping one old item, when k is the upper
                        // edge or when k-1 reaches at least as far. At the lower edge k = -d, and
                        // in all other cases, move down from k+1 with x unchanged.
                        if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                           startX = forward[k - 1 + center];
                           x = startX + 1;
                        } else {
                           startX = forward[k + 1 + center];
                           x = startX;
                        }
                        // Every point on diagonal k satisfies (x - oldStart) - (y - newStart) = k;
                        // for example, starts of 0 with k = 1 and x = 3 give y = 2.
                        int y = x - range.oldStart + range.newStart - k;
                        // After a downward move, the snake starts one new item earlier.
                        int startY = d != 0 && x == startX ? y - 1 : y;
                        // follow the diagonal while the items match
                        for (; x < range.oldEnd && y < range.newEnd && callback.areItemsSame(x, y); x++, y++) {}
                        forward[k + center] = x;
                        if (checkInForward) {
                           int backwardK = delta - k;
                           // Forward diagonal k matches backward diagonal delta - k. The paths
                           // overlap once the backward x is at or left of the forward x.
                           if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                              snake = new DiffSnake();
                              snake.startX = startX;
                              snake.startY = startY;
                              snake.endX = x;
                              snake.endY = y;
                              snake.reverse = false;
                              break;
                           }
                        }
                        k += 2;
                     }
                     if (snake != null) {
                        break search;
                     }
                     int backwardDelta = range.oldEnd - range.oldStart - (range.newEnd - range.newStart);
                     boolean checkInBackward = backwardDelta % 2 == 0;
                     int backK = minK;
                     while (true) {
                        if (backK > d) {
                           snake = null;
                           break;
                        }
                        int endX;
                        int backX;
                        if (backK != minK && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                           endX = backward[backK - 1 + center];
                           backX = endX - 1;
                        } else {
                           endX = backward[backK + 1 + center];
                           backX = endX;
                        }
                        // Backward diagonals count from the range end: (oldEnd - x) - (newEnd - y)
                        // = k.
                        int backY = range.newEnd - (range.oldEnd - backX - backK);
                        int endY = d != 0 && backX == endX ? backY + 1 : backY;
                        int previousX;
                        int previousY;
                        // Walk back along the diagonal while the pair of items just before the
                        // current point matches.
                        for (; backX > range.oldStart && backY > range.newStart; backX = previousX, backY = previousY) {
                           previousX = backX - 1;
                           previousY = backY - 1;
                           if (!callback.areItemsSame(previousX, previousY)) {
                              break;
                           }
                        }
                        backward[backK + center] = backX;
                        int forwardK;
                        // Overlap is only tested when delta is even, when forward diagonal delta -
                        // k lies inside the explored band, and when that diagonal reaches at least
                        // backX.
                        if (!checkInBackward || (forwardK = backwardDelta - backK) < minK || forwardK > d || forward[forwardK + center] < backX) {
                           backK += 2;
                           continue;
                        }
                        snake = new DiffSnake();
                        snake.startX = backX;
                        snake.startY = backY;
                        snake.endX = endX;
                        snake.endY = endY;
                        snake.reverse = true;
                        break;
                     }
                     if (snake != null) {
                        break search;
                     }
                  }
               }
            }
            // A range with an empty side, or one whose search runs out without the two paths
            // meeting, yields no snake.
            snake = null;
         }

         if (snake != null) {
            if (snake.diagonalSize() > 0) {
               int snakeEndY = snake.endY;
               int snakeStartY = snake.startY;
               int yDiff = snakeEndY - snakeStartY;
               int snakeEndX = snake.endX;
               int snakeStartX = snake.startX;
               int xDiff = snakeEndX - snakeStartX;
               // A snake may include one step off the diagonal. Forward snakes take that step
               // first, so the run starts one new item later when y moved more, and one old item
               // later otherwise. Reverse snakes take the step last, so their run starts at the
               // snake start.
               diagonals.add(yDiff != xDiff
                     ? snake.reverse ? new DiffDiagonal(snakeStartX, snakeStartY, snake.diagonalSize())
                     : yDiff > xDiff ? new DiffDiagonal(snakeStartX, snakeStartY + 1, snake.diagonalSize()) : new DiffDiagonal(snakeStartX + 1, snakeStartY, snake.diagonalSize())
                     : new DiffDiagonal(snakeStartX, snakeStartY, xDiff));
            }

            DiffRange left;
            if (rangePool.isEmpty()) {
               left = new DiffRange();
            } else {
               left = (DiffRange)rangePool.remove(rangePool.size() - 1);
            }

            // The part before the snake uses a pooled range object, and the current range is then
            // narrowed to the part after the snake.
            left.oldStart = range.oldStart;
            left.newStart = range.newStart;
            left.oldEnd = snake.startX;
            left.newEnd = snake.startY;
            stack.add(left);
            range.oldEnd = range.oldEnd;
            range.newEnd = range.newEnd;
            range.oldStart = snake.endX;
            range.newStart = snake.endY;
            // Pushed last, the part after the snake is processed first. This order has no effect
            // on the result, because the diagonals are sorted at the end.
            stack.add(range);
         } else {
            // Ranges that were not split are kept for reuse as later left subranges.
            rangePool.add(range);
         }
      }

      Collections.sort(diagonals, ORDER_COMPARATOR);
      return new DiffResultData(callback, diagonals, forward, backward);
   }
}
