/*
 * Unrelated static helpers with no state: exception suppression, clamping to a floating range,
 * track type from a MediaFormat's mime string, buffer sizing and array insertion, lenient string
 * formatting, building progressions and ranges, and binary search over the sorted prefix of an int
 * or long array. It also holds panel and row sizes converted from dp to pixels through
 * DensityUtils. The size getters build on one another: both panel widths are getPanelBaseSizePx
 * minus getBottomBarHeightPx.
 */
package app.detection;

import android.media.MediaFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import app.emoji.DensityUtils;
import app.media.MediaType;
import app.platform.PlatformSupport;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class SharedUtilsKt {
   public static final void addSuppressedException(Throwable error, Throwable exception) {
      Intrinsics.checkNotNullParameter(error, "<this>");
      Intrinsics.checkNotNullParameter(exception, "exception");
      // Suppressing an exception into itself is skipped.
      if (error != exception) {
         PlatformSupport.IMPLEMENTATION.suppress(error, exception);
      }

   }

   public static final Comparable coerceIn(Comparable value, ClosedFloatingPointRange range) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      if (range.isEmpty()) {
         StringBuilder message = new StringBuilder();
         message.append("Cannot coerce value to an empty range: ");
         message.append(range);
         message.append(".");
         throw new IllegalArgumentException(message.toString());
      } else {
         // A value strictly below the start becomes the start, a value strictly above the end
         // becomes the end, and any other value is returned unchanged; for example, 1.5 in
         // 0.0..1.0 gives 1.0.
         if (range.lessThanOrEquals(value, range.getStart()) && !range.lessThanOrEquals(range.getStart(), value)) {
            value = range.getStart();
         } else if (range.lessThanOrEquals(range.getEndInclusive(), value) && !range.lessThanOrEquals(value, range.getEndInclusive())) {
            value = range.getEndInclusive();
         }

         return value;
      }
   }

   public static int getDefaultPanelWidthPx() {
      // Same as getPanelWidthPx(true): the 234dp base minus the 56dp bottom bar, each converted to
      // pixels separately.
      return getPanelBaseSizePx(true) - getBottomBarHeightPx();
   }

   public static int getRowHeightPx() {
      return DensityUtils.dpToPx(46.0F);
   }

   public static final MediaType requireTrackType(MediaFormat format) {
      MediaType type = findTrackType(format);
      if (type != null) {
         return type;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Unexpected mime type: ");
         // Reached for any mime type that starts with neither audio/ nor video/.
         message.append(format.getString("mime"));
         throw new IllegalArgumentException(message.toString());
      }
   }

   // Picks the smallest size of the form 2^n - 12 bytes that holds the given number of longs.
   public static int roundBufferSize(int count) {
      int bytes = count * 8;
      int shift = 4;

      int result;
      while(true) {
         // Falls back to the raw byte count when no candidate fits before the shift reaches 32.
         result = bytes;
         if (shift >= 32) {
            break;
         }

         int candidate = -12 + (1 << shift);
         result = bytes;
         if (bytes <= candidate) {
            result = candidate;
            break;
         }

         ++shift;
      }

      // Example: 3 longs are 24 bytes; candidates 4 and 20 are too small and 52 fits, so the
      // result is 52 / 8 = 6.
      return result / 8;
   }

   public static final MediaType findTrackType(MediaFormat format) {
      Intrinsics.checkNotNullParameter(format, "$this$trackTypeOrNull");
      String mime = format.getString("mime");
      // A format with no mime string fails here instead of returning null.
      Intrinsics.checkNotNull(mime);
      MediaType type;
      // Prefix checks are case-sensitive; any other mime type yields null.
      if (StringsKt.startsWith(mime, "audio/", false)) {
         type = MediaType.AUDIO;
      } else {
         String videoMime = format.getString("mime");
         Intrinsics.checkNotNull(videoMime);
         type = null;
         if (StringsKt.startsWith(videoMime, "video/", false)) {
            type = MediaType.VIDEO;
         }
      }

      return type;
   }

   public static long[] insertLongAt(long[] array, int size, int index, long value) {
      int required = size + 1;
      // With spare capacity, the tail from index onward is shifted right by one in place and the
      // same array is returned.
      if (required <= array.length) {
         System.arraycopy(array, index, array, index + 1, size - index);
         array[index] = value;
         return array;
      } else {
         int newCapacity;
         if (size <= 4) {
            // Growth rule: 8 slots for up to 4 elements, otherwise double the size. For example, a
            // full array of 5 with an insert at 2 becomes 10 slots holding old items 0 and 1, then
            // the value, then old items 2 to 4.
            newCapacity = 8;
         } else {
            newCapacity = size * 2;
         }

         long[] grown = new long[newCapacity];
         System.arraycopy(array, 0, grown, 0, index);
         grown[index] = value;
         System.arraycopy(array, index, grown, index + 1, array.length - index);
         return grown;
      }
   }

   // Replaces each "%s" with the next argument; leftover arguments are appended in square brackets.
   public static String formatLenient(String template, Object... args) {
      int placed = 0;
      for (int i = 0; i < args.length; i++) {
         Object arg = args[i];
         if (arg == null) {
            arg = "null";
         } else {
            try {
               arg = arg.toString();
            } catch (Exception e) {
               // A failing toString is logged at WARNING and replaced by <Class@hash threw
               // ExceptionClass>, so formatting still completes.
               String className = arg.getClass().getName();
               String identityHash = Integer.toHexString(System.identityHashCode(arg));
               int prefixLength = className.length() + 1;
               int nameCapacity = String.valueOf(identityHash).length() + prefixLength;
               String objectName = new StringBuilder(nameCapacity).append(className).append('@').append(identityHash).toString();
               Logger logger = Logger.getLogger("com.google.common.base.Strings");
               Level level = Level.WARNING;
               String objectText = String.valueOf(objectName);
               logger.log(level,
                     objectText.length() != 0 ? "Exception during lenientFormat for ".concat(objectText)
                     : new String("Exception during lenientFormat for "), e);
               String exceptionName = e.getClass().getName();
               int nameLength = String.valueOf(objectName).length() + 9;
               int resultCapacity = exceptionName.length() + nameLength;
               arg = new StringBuilder(resultCapacity).append("<").append(objectName).append(" threw ").append(exceptionName).append(">")
                     .toString();
            }
         }
         // args is overwritten in place with the rendered strings, so the caller's array changes.
         args[i] = arg;
      }
      int length = template.length();
      // Capacity guess: 16 characters per argument on top of the template length.
      int bufferSize = args.length * 16 + length;
      StringBuilder builder = new StringBuilder(bufferSize);
      int templateStart = 0;
      for (; placed < args.length; placed++) {
         int placeholder = template.indexOf("%s", templateStart);
         if (placeholder == -1) {
            break;
         }
         builder.append(template, templateStart, placeholder);
         builder.append(args[placed]);
         templateStart = placeholder + 2;
      }
      builder.append(template, templateStart, template.length());
      // Example: "a%sb" with arguments 1 and 2 gives "a1b [2]".
      if (placed < args.length) {
         builder.append(" [");
         builder.append(args[placed]);
         for (int extra = placed + 1; extra < args.length; extra++) {
            builder.append(", ");
            builder.append(args[extra]);
         }
         builder.append(']');
      }
      return builder.toString();
   }

   public static final IntProgression stepBy(IntProgression progression, int step) {
      Intrinsics.checkNotNullParameter(progression, "<this>");
      boolean positive;
      if (step > 0) {
         positive = true;
      } else {
         positive = false;
      }

      Integer boxedStep = step;
      Intrinsics.checkNotNullParameter(boxedStep, "step");
      if (positive) {
         if (progression.getStep() <= 0) {
            // A descending progression keeps its direction: with step 3, 10 downTo 1 gets step -3.
            step = -step;
         }

         return new IntProgression(progression.getFirst(), progression.getLast(), step);
      } else {
         StringBuilder message = new StringBuilder();
         message.append("Step must be positive, was: ");
         message.append(boxedStep);
         message.append(".");
         throw new IllegalArgumentException(message.toString());
      }
   }

   public static final IntRange toExclusiveRange(int start, int endExclusive) {
      // Guards endExclusive - 1 against wrapping to Integer.MAX_VALUE; otherwise, for example, (0,
      // 5) gives 0..4.
      if (endExclusive <= Integer.MIN_VALUE) {
         return IntRange.Companion.getEMPTY();
      } else {
         return new IntRange(start, endExclusive - 1);
      }
   }

   /**
    * Searches the first size elements, which must be in ascending order. Returns the index of a
    * match, or ~insertionPoint when the value is absent; for example, value 4 in [1, 3, 5] returns
    * ~2 = -3.
    */
   public static int binarySearchInts(int size, int value, int[] array) {
      int high = size - 1;
      int low = 0;

      int result;
      while(true) {
         if (low > high) {
            result = ~low;
            break;
         }

         // The unsigned shift halves low + high correctly even if the sum overflows.
         int mid = low + high >>> 1;
         int midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               result = mid;
               break;
            }

            high = mid - 1;
         }
      }

      return result;
   }

   /**
    * Same contract as binarySearchInts but for longs, with the array as the first parameter.
    */
   public static int binarySearchLongs(long[] array, int size, long value) {
      int high = size - 1;
      int low = 0;

      int result;
      while(true) {
         if (low > high) {
            result = ~low;
            break;
         }

         int mid = low + high >>> 1;
         long midValue = array[mid];
         if (midValue < value) {
            low = mid + 1;
         } else {
            if (midValue <= value) {
               result = mid;
               break;
            }

            high = mid - 1;
         }
      }

      return result;
   }

   public static int getBottomBarHeightPx() {
      return DensityUtils.dpToPx(56.0F);
   }

   public static int getIconSizePx() {
      return DensityUtils.dpToPx(36.0F);
   }

   public static int getPanelBaseSizePx(boolean expanded) {
      float sizeDp;
      if (expanded) {
         sizeDp = 234.0F;
      } else {
         sizeDp = 144.0F;
      }

      return DensityUtils.dpToPx(sizeDp);
   }

   /**
    * Panel width for either state; when collapsed it is 144dp minus 56dp, each converted to pixels
    * separately.
    */
   public static int getPanelWidthPx(boolean expanded) {
      return getPanelBaseSizePx(expanded) - getBottomBarHeightPx();
   }
}
