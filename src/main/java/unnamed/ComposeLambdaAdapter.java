package unnamed;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotTable;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One three-argument lambda class whose behaviour is picked by kind: 0 builds a modifier, 1 moves
 * groups into a writer, any other value builds the pointer input.
 */
public final class ComposeLambdaAdapter extends LambdaBase<Object> implements ThreeArgFunction {
    public final int kind;
    public final Object value;
    public final Object flag;
    public final Object block;

    /**
     * Always selects kind 2, so block must be the pointer input's suspend block.
     */
    public ComposeLambdaAdapter(Object value, Boolean flag, Function2 block) {
        super(3);

        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.block = block;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                // The third argument must be a Number or the cast throws.
                return createModifier((Modifier) first, (Composer) second, ((Number) third).intValue());
            }

            case 1: {
                return moveGroups(
                        (Applier) first,
                        (SlotWriter) second,
                        (RememberManager) third);
            }

            default: {
                return rememberHolder((Modifier) first, (Composer) second, ((Number) third).intValue());
            }
        }
    }

    private Object createModifier(Modifier modifier, Composer composer, int number) {
        modifier.getClass();
        // Each start call is closed by one end call; with two start calls here, two end calls are
        // needed.
        composer.startReplaceableGroup(-756081143);
        Indication consumed = (Indication) (composer.consume(IndicationKt.getLocalIndication()));

        composer.startReplaceableGroup(-492369756);
        Object cached = composer.rememberedValue();

        // Creates the interaction source only while the slot holds the Empty marker; later passes
        // reuse the stored one.
        if (cached == Composer.Companion.getEmpty()) {
            composer.updateRememberedValue(cached = InteractionSourceKt.MutableInteractionSource());
        }

        composer.endReplaceableGroup();

        MutableInteractionSource yj = (MutableInteractionSource) cached;

        Modifier result = ComposeCalls.clickable(Modifier.Companion, yj, consumed, true, (String) this.value, this.flag, (Function0) this.block);

        composer.endReplaceableGroup();

        return result;
    }


    private Object moveGroups(Applier target, SlotWriter writer, RememberManager tracker) {
        target.getClass(); writer.getClass(); tracker.getClass();
        SlotTable table = (SlotTable) this.value;
        ArrayList groups = (ArrayList) this.block;
        SlotWriter tableWriter = table.openWriter();

        // The try/finally closes the table writer even when a group throws.
        try {
            int size = groups.size();
            for (int i = 0; i < size; ++i) {
                ((ThreeArgFunction) groups.get(i)).invoke(target, tableWriter, tracker);
            }

        } finally {
            tableWriter.close(true);
        }

        // Only the outermost insert records the position; nested calls skip it.
        writer.beginInsert();

        Anchor location = (Anchor) this.flag;
        // The anchor's index fails while the table has an open writer or when its group was removed.
        writer.moveFrom(table, location.toIndexFor(table), true);
        writer.endInsert();

        return Unit.INSTANCE;
    }

    private Object rememberHolder(Modifier modifier, Composer composer, int number) {
        modifier.getClass();
        // The pointer input restarts its block when the value or the flag changes.
        return SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, this.value, this.flag, (Function2) this.block);
    }


    /**
     * value, flag and block must match the casts used by the chosen kind.
     */
    public ComposeLambdaAdapter(int kind, Object value, Object flag, Object block) {
        super(3);

        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.block = block;
    }
}
