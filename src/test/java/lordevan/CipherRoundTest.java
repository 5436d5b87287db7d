/*
 * Checks two round implementations, BlockRound and BitslicedRound, against the same properties.
 * Each runs on a CipherState whose non-static int fields are set and read back through reflection.
 * fields, state and words turn an int array into a state and back, pairing array index i with the
 * i-th field that fields returns. The tests pass only empty byte arrays to transform, so they
 * compare nothing but the state the round leaves behind.
 */
package lordevan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

public final class CipherRoundTest {
    /**
     * Each entry builds a round around a given state, and both tests loop over every entry.
     */
    private static final List<Function<CipherState, BlockTransform>> ROUNDS =
            Arrays.asList(BlockRound::new, BitslicedRound::new);

    @Test
    public void eachRoundChangesEqualStatesEqually() throws Exception {
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            int[] start = randomWords(1);
            CipherState first = state(start);
            CipherState second = state(start);
            // Two separate round objects run on equal states; equal results show that the outcome
            // depends only on the starting words.
            round.apply(first).transform(new byte[0], new byte[0]);
            round.apply(second).transform(new byte[0], new byte[0]);
            assertArrayEquals(words(first), words(second));
            // The round must also change at least one word of the seed-1 state.
            assertFalse(Arrays.equals(start, words(first)));
        }
    }

    @Test
    public void aBitOfTheResultDependsOnlyOnTheSameBitOfTheState() throws Exception {
        for (Function<CipherState, BlockTransform> round : ROUNDS) {
            int[] start = randomWords(2);
            int[] flipped = start.clone();
            for (int i = 0; i < flipped.length; i++) {
                // 1 << 5 is 32, so bit 5 is flipped in every word and no other bit is.
                flipped[i] ^= 1 << 5;
            }
            CipherState plain = state(start);
            CipherState changed = state(flipped);
            round.apply(plain).transform(new byte[0], new byte[0]);
            round.apply(changed).transform(new byte[0], new byte[0]);
            int[] a = words(plain);
            int[] b = words(changed);
            int differing = 0;
            for (int i = 0; i < a.length; i++) {
                // Masking out bit 5 leaves zero only if no other bit of this word differs: a
                // difference of 32 passes, but 33 fails.
                assertEquals(0, (a[i] ^ b[i]) & ~(1 << 5));
                differing |= a[i] ^ b[i];
            }
            // differing ORs together all word differences, so it equals 32 only when bit 5 differs
            // in at least one word and, by the check above, nowhere else.
            assertEquals(1 << 5, differing);
        }
    }

    private static List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * A fixed seed gives the same words on every run, with one word for each int field.
     */
    private static int[] randomWords(long seed) {
        Random random = new Random(seed);
        int[] words = new int[fields().size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = random.nextInt();
        }
        return words;
    }

    private static CipherState state(int[] words) throws IllegalAccessException {
        CipherState state = new CipherState();
        List<Field> fields = fields();
        // Words are written in the order fields returns; an array longer than the field list would
        // throw IndexOutOfBoundsException.
        for (int i = 0; i < words.length; i++) {
            fields.get(i).setInt(state, words[i]);
        }
        return state;
    }

    private static int[] words(CipherState state) throws IllegalAccessException {
        List<Field> fields = fields();
        int[] words = new int[fields.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = fields.get(i).getInt(state);
        }
        return words;
    }
}
