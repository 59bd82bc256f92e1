/*
 * Snapshot is a mutable value holder with ten fields, read and written through plain accessors.
 * Its equals and hashCode compare every field, so two snapshots with the same values count as
 * equal and hash alike, and toString lists all ten fields. Each accessor, equals, hashCode and
 * toString reads the millisecond clock before and after its work and prints the elapsed time with
 * a decoded suffix only when it exceeds a fixed threshold. The alias methods at the end map
 * request and fail counts onto count and depth, and they skip the timing step.
 */
package unnamed;

public class Snapshot {
   /**
    * Part of equality and hashing, like every field here, so changing any of them changes equals
    * and hashCode results.
    */
   private long version;
   private long offset;
   /**
    * Also read and written as the request count by getRequestCount and setRequestCount, which
    * share this storage.
    */
   private int count;
   /**
    * Also read and written as the fail count by getFailCount and setFailCount, so setting either
    * name changes the other.
    */
   private int depth;
   private String label;
   /**
    * Compared through its own equals and hashCode, so how owners match depends on that class.
    */
   private AdPositionConfig owner;
   /**
    * The only volatile field, so a write to it by one thread is seen by later reads in other
    * threads; the other fields carry no such guarantee.
    */
   private volatile boolean running;
   private boolean enabled;
   private boolean active;
   private int position;

   public void setPosition(int position) {
      // The start time taken here is subtracted from a second clock reading after the assignment;
      // the print runs only when that difference is larger than the constant.
      long __st = System.currentTimeMillis();
      this.position = position;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Reads the volatile flag once into a local so the value returned is the one read before the
    * timing check.
    */
   public boolean isRunning() {
      long __st = System.currentTimeMillis();
      boolean returnVal = running;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setLabel(String label) {
      long __st = System.currentTimeMillis();
      this.label = label;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setEnabled(boolean enabled) {
      long __st = System.currentTimeMillis();
      this.enabled = enabled;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Checks in a fixed order and returns at the first mismatch: identity, type, canEqual, then the
    * primitives (version, offset, count, depth, running, enabled, active, position), then label
    * and owner.
    */
   @Override
   public boolean equals(final Object o) {
      long __st = System.currentTimeMillis();

      // The same reference is always equal, so no fields are read.
      if (o == this) {
        boolean returnVal = true;

        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1714467462910L) {
          System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
      } else if (!(o instanceof Snapshot)) {
        boolean returnVal = false;

        long __elapsed = System.currentTimeMillis() - __st;
        if (__elapsed > 1714467462910L) {
          System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return returnVal;
      } else {
        final Snapshot other = (Snapshot)o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to narrow the match.
        if (!other.canEqual((Object)this)) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.getVersion() != other.getVersion()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.getOffset() != other.getOffset()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.getCount() != other.getCount()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.getDepth() != other.getDepth()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.isRunning() != other.isRunning()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.isEnabled() != other.isEnabled()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.isActive() != other.isActive()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else if (this.getPosition() != other.getPosition()) {
          boolean returnVal = false;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        } else {
          // The labeled block lets both labels being null, or label.equals succeeding, fall
          // through to the owner check; any other case reaches the false return below.
          label112: {
            final Object this$label = this.getLabel();
            final Object other$label = other.getLabel();
            if (this$label == null) {
              if (other$label == null) {
                break label112;
              }
            } else if (this$label.equals(other$label)) {
              break label112;
            }

            boolean returnVal = false;

            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1714467462910L) {
              System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnVal;
          }

          // Same null-safe rule as for the label: two null owners match, one null owner does not,
          // and otherwise owner.equals decides.
          Object this$owner = this.getOwner();
          Object other$owner = other.getOwner();
          if (this$owner == null) {
            if (other$owner != null) {
              boolean returnVal = false;

              long __elapsed = System.currentTimeMillis() - __st;
              if (__elapsed > 1714467462910L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }

              return returnVal;
            }
          } else if (!this$owner.equals(other$owner)) {
            boolean returnVal = false;

            long __elapsed = System.currentTimeMillis() - __st;
            if (__elapsed > 1714467462910L) {
              System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return returnVal;
          }

          // Reached only when every field matched.
          boolean returnVal = true;

          long __elapsed = System.currentTimeMillis() - __st;
          if (__elapsed > 1714467462910L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }

          return returnVal;
        }
      }
   }

   /**
    * Combines the fields in the same set used by equals, so equal snapshots give equal hashes; a
    * snapshot used as a hash key must not be changed while stored, or it can no longer be found.
    */
   @Override
   public int hashCode() {
      long __st = System.currentTimeMillis();
      int result = 1;
      long $version = this.getVersion();
      // Folds the long into an int by XORing its high and low halves; for version 0x100000002 the
      // halves are 1 and 2, and 1 ^ 0x100000002 is 0x100000003, whose low 32 bits give 3.
      result = result * 59 + (int)($version >>> 32 ^ $version);
      long $offset = this.getOffset();
      result = result * 59 + (int)($offset >>> 32 ^ $offset);
      // Multiplying by 59 before each addition makes the order of fields matter, so swapping the
      // values of count and depth changes the hash.
      result = result * 59 + this.getCount();
      result = result * 59 + this.getDepth();
      // Booleans add 79 for true and 97 for false instead of 1 and 0.
      result = result * 59 + (this.isRunning() ? 79 : 97);
      result = result * 59 + (this.isEnabled() ? 79 : 97);
      result = result * 59 + (this.isActive() ? 79 : 97);
      result = result * 59 + this.getPosition();
      Object $label = this.getLabel();
      // A null label adds 43, which keeps the result defined when the field is unset.
      result = result * 59 + ($label == null ? 43 : $label.hashCode());
      Object $owner = this.getOwner();
      // The last field's term forms the final value directly; int overflow in these
      // multiplications simply wraps.
      int returnVal = result * 59 + ($owner == null ? 43 : $owner.hashCode());

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public boolean isEnabled() {
      long __st = System.currentTimeMillis();
      boolean returnVal = enabled;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   /**
    * Used by equals and hashCode; any override of this getter would change what those methods
    * compare.
    */
   public long getVersion() {
      long __st = System.currentTimeMillis();
      long returnVal = version;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setActive(boolean active) {
      long __st = System.currentTimeMillis();
      this.active = active;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getCount() {
      long __st = System.currentTimeMillis();
      int returnVal = count;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public long getOffset() {
      long __st = System.currentTimeMillis();
      long returnVal = offset;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   /**
    * Stores the reference as given; later changes to that object show through getOwner and affect
    * equality.
    */
   public void setOwner(AdPositionConfig owner) {
      long __st = System.currentTimeMillis();
      this.owner = owner;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getPosition() {
      long __st = System.currentTimeMillis();
      int returnVal = position;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setCount(int count) {
      long __st = System.currentTimeMillis();
      this.count = count;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public void setDepth(int depth) {
      long __st = System.currentTimeMillis();
      this.depth = depth;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public boolean isActive() {
      long __st = System.currentTimeMillis();
      boolean returnVal = active;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setRunning(boolean running) {
      long __st = System.currentTimeMillis();
      this.running = running;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Returns the stored reference itself, so callers can change the owner this snapshot holds.
    */
   public AdPositionConfig getOwner() {
      long __st = System.currentTimeMillis();
      AdPositionConfig returnVal = owner;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public String getLabel() {
      long __st = System.currentTimeMillis();
      String returnVal = label;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   /**
    * Accepts any Snapshot, including subclasses; equals calls it on the other object, not on this
    * one.
    */
   public boolean canEqual(final Object other) {
      long __st = System.currentTimeMillis();
      boolean returnVal = other instanceof Snapshot;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setVersion(long version) {
      long __st = System.currentTimeMillis();
      this.version = version;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public int getDepth() {
      long __st = System.currentTimeMillis();
      int returnVal = depth;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }

   public void setOffset(long offset) {
      long __st = System.currentTimeMillis();
      this.offset = offset;

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Builds the text in field order version, offset, count, depth, label, owner, running, enabled,
    * active, position, with a decoded piece between values.
    */
   @Override
   public String toString() {
      long __st = System.currentTimeMillis();
      // String concatenation turns a null label or owner into the text null and calls the owner's
      // toString otherwise.
      String returnVal = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getVersion() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isRunning() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{});

      long __elapsed = System.currentTimeMillis() - __st;
      if (__elapsed > 1714467462910L) {
        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return returnVal;
   }
   /**
    * Delegates to setEnabled, so it goes through the timing step, unlike the alias methods below.
    */
   public void setConfig(boolean enabled) { setEnabled(enabled); }
   /**
    * Returns this same instance, not a copy, so changes made through the result change this
    * snapshot.
    */
   public Snapshot getSettings() { return this; }
   /**
    * Reads count directly without the timing step; getCount returns the same value.
    */
   public int getRequestCount() { return count; }
   public void setRequestCount(int v) { count = v; }
   /**
    * Returns depth, so getDepth and getFailCount always agree, and both feed equals and hashCode.
    */
   public int getFailCount() { return depth; }
   public void setFailCount(int v) { depth = v; }
}
