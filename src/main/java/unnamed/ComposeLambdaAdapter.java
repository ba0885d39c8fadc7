package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One three-argument lambda class whose behaviour is picked by kind: 0 builds a modifier, 1 moves
 * groups into a writer, any other value remembers a view holder.
 */
public final class ComposeLambdaAdapter extends w22 implements lj1 {
    public final int kind;
    public final Object value;
    public final Object flag;
    public final Object block;

    /**
     * Always selects kind 2, so block must be a qx3 or the cast throws.
     */
    public ComposeLambdaAdapter(Object value, Boolean flag, Function2 block) {
        super(3);

        this.kind = 2;
        this.value = value;
        this.flag = flag;
        this.block = (qx3) block;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                // The third argument must be a Number or the cast throws.
                return createModifier((ai2) first, (ff0) second, ((Number) third).intValue());
            }

            case 1: {
                return moveGroups(
                        (r) first,
                        (sp3) second,
                        (nf0) third);
            }

            default: {
                return rememberHolder((ai2) first, (ff0) second, ((Number) third).intValue());
            }
        }
    }

    private Object createModifier(ai2 modifier, ff0 composer, int number) {
        modifier.getClass();
        // Each Q call is closed by one p(false); with two Q calls here, two p(false) calls are
        // needed.
        composer.Q(-756081143);
        tu1 consumed = (tu1) (composer.i(vu1.a));

        composer.Q(-492369756);
        Object cached = composer.y();

        // Creates the yj2 only while the slot holds the ne0.a marker; later passes reuse the
        // stored one.
        if (cached == ne0.a) {
            composer.b0(cached = new yj2());
        }

        composer.p(false);

        yj2 yj = (yj2) cached;

        ai2 result = nd1.n(yh2.a, yj, consumed, true, (String) this.value, (fb3) this.flag, (Function0) this.block);

        composer.p(false);

        return result;
    }


    private Object moveGroups(r target, sp3 writer, nf0 tracker) {
        y20.u(target, writer, tracker);
        qp3 table = (qp3) this.value;
        ArrayList groups = (ArrayList) this.block;
        sp3 tableWriter = table.d();

        // The try/finally makes e() run on the table writer even when a group throws.
        try {
            int size = groups.size();
            for (int i = 0; i < size; ++i) {
                ((lj1) groups.get(i)).invoke(target, tableWriter, tracker);
            }

        } finally {
            tableWriter.e();
        }

        // Only the first increment, with m going from 0 to 1, records the position; nested calls
        // skip it.
        if (writer.m++ == 0) {
            writer.p.b(writer.l() - writer.f - writer.g);
        }

        e8 location = (e8) this.flag;
        location.getClass();
        // When table.f is set, this path never reaches the anchor lookup.
        if (table.f) {
            ee2.k("Use active SlotWriter to determine anchor location instead");
            throw null;
        }

        Unit outcome;
        // A removed anchor runs n15.r and yields null instead of Unit.
        if (location.a()) {
            writer.r(table, location.a);
            writer.i();
            outcome = Unit.a;
        } else {
            n15.r("Anchor refers to a group that was removed");
            outcome = null;
        }

        return outcome;
    }

    private Object rememberHolder(ai2 modifier, ff0 composer, int number) {
        modifier.getClass();
        composer.Q(1175567217);
        cw0 density = (cw0) composer.i(pf0.e);
        ym4 node = (ym4) composer.i(pf0.o);
        composer.Q(1157296644);
        boolean touched = composer.e(density);
        Object cached = composer.y();

        // Rebuilds the holder when e reports a change for density, or when nothing is stored yet.
        if (touched || cached == ne0.a) {
            composer.b0(cached = new sx3(node, density));
        }

        composer.p(false);

        Boolean isNonOriginal = (Boolean) this.flag;
        sx3 viewFactoryHolder = (sx3) cached;
        qx3 updateFunction = (qx3) this.block;
        z50 updater = new z50(viewFactoryHolder, (Function2) updateFunction, null);

        hp3.j(viewFactoryHolder, this.value, isNonOriginal, updater, composer);
        composer.p(false);

        return viewFactoryHolder;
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
