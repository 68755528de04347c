/*
 * Static helpers with no shared state: task-runner logging, byte-range comparison and bounds
 * checking, duration formatting, Koin view model lookup, string qualifiers and byte-to-hex
 * conversion. Each method stands alone, and none calls another here.
 */
package app.settings3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Arrays;
import java.util.logging.Logger;

import app.encoding.Hex;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory;
import org.koin.androidx.viewmodel.factory.StateViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

public final class MiscUtilKt {

    /**
     * Logs at FINE level, so nothing appears unless the task runner's logger is enabled for that
     * level. The message is left-justified and padded to at least 22 characters so the task names
     * line up.
     */
    public static final void log(Task task, TaskQueue queue, String message) {
        Logger logger = TaskRunner.Companion.getLogger();
        String queueName = queue.getName$okhttp();
        String formatted = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        logger.fine(queueName + " " + formatted + ": " + task.getName());
    }

    /**
     * Compares byteCount bytes from each offset without checking bounds, so callers must make sure
     * both ranges fit or an ArrayIndexOutOfBoundsException escapes. A byteCount of zero or less
     * returns true.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        int end = byteCount + aOffset;
        while (aOffset < end) {
            if (a[aOffset] != b[bOffset]) {
                return false;
            }
            aOffset = aOffset + 1;
            bOffset = bOffset + 1;
        }
        return true;

    }

    /**
     * ORing offset and byteCount gives a negative value if either is negative, so one test covers
     * both. Comparing size - offset with byteCount avoids the overflow that offset + byteCount
     * could cause. For example, size 10, offset 8 and byteCount 3 throws because only 2 bytes
     * remain.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }

    }

    /**
     * Rounds to the nearest unit by adding half a unit before integer division, or subtracting it
     * for negative values, because division truncates toward zero. Each cut-off sits half a unit
     * below the next unit so rounding never yields 1000: 999499 ns gives 999 µs, while 999500 ns
     * gives 1 ms. The trailing space on " s " matches the width of the two-letter units, and the
     * result is right-aligned to six characters, so 1500000 ns becomes "  2 ms".
     */
    public static final String formatDuration(long ns) {
        String format;
        if (ns <= -999500000) {
            format = ((ns - 500000000) / 1000000000) + " s ";
        } else if (ns <= -999500) {
            format = ((ns - 500000) / 1000000) + " ms";
        } else if (ns <= 0) {
            format = ((ns - 500) / 1000) + " µs";
        } else if (ns < 999500) {
            format = ((ns + 500) / 1000) + " µs";
        } else if (ns < 999500000) {
            format = ((ns + 500000) / 1000000) + " ms";
        } else {
            format = ((ns + 500000000) / 1000000000) + " s ";
        }
        return String.format("%6s", Arrays.copyOf(new Object[]{format}, 1));
    }

    /**
     * Bit 1 of defaults discards qualifier and bit 16 discards parameters. ownerProducer is
     * invoked once to supply both the store and the state registry. The state-aware factory is
     * used only when the owner has a registry.
     */
    public static ViewModel createViewModel(Scope scope, Qualifier qualifier, Function0 ownerProducer, KClass clazz, Function0 state, Function0 parameters, int defaults) {
        Qualifier resolvedQualifier = (defaults & 1) != 0 ? null : qualifier;
        Function0 resolvedParameters = (defaults & 16) != 0 ? null : parameters;
        ViewModelOwner owner = (ViewModelOwner) ownerProducer.invoke();
        ViewModelParameter viewModelParameter = new ViewModelParameter(clazz, resolvedQualifier, state, resolvedParameters, owner.getStore(), owner.getStateRegistry());
        ViewModelProvider provider = new ViewModelProvider(viewModelParameter.getViewModelStore(),
                viewModelParameter.getRegistryOwner() != null
                        ? new StateViewModelFactory(scope, viewModelParameter)
                        : new DefaultViewModelFactory(scope, viewModelParameter));
        Class javaClass = JvmClassMappingKt.getJavaClass(viewModelParameter.getClazz());
        Qualifier parameterQualifier = viewModelParameter.getQualifier();
        // A qualified lookup keys the store by the qualifier's string, so differently qualified
        // instances of one class can live in the same store instead of sharing the class-default
        // slot.
        if (parameterQualifier != null) {
            return provider.get(parameterQualifier.toString(), javaClass);
        }
        return provider.get(javaClass);
    }

    public static final StringQualifier wrapName(String s) {
        return new StringQualifier(s);
    }

    public static final StringQualifier wrapKey(String s) {
        return new StringQualifier(s);
    }

    /**
     * After shifting, each nibble is masked with 0xf so the sign extension of a negative byte
     * cannot give an index outside 0 to 15. The high nibble becomes the first character.
     */
    public static final String toHexString(byte value) {
        char[] result = new char[2];
        char[] digits = Hex.DIGITS;
        result[0] = digits[value >> 4 & 0xf];
        result[1] = digits[value & 0xf];
        return new String(result);
    }
}
