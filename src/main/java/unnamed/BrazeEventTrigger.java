/*
 * Receives events through IEventSubscriber.trigger and hands each one to the k2.a overload that
 * eventKind selects, casting the event to that overload's type first.
 */
package unnamed;

import app.internal.je;
import app.internal.we;
import app.internal.af;
import app.internal.g6;
import app.internal.eb;
import app.internal.k2;

import com.braze.events.IEventSubscriber;

public final class BrazeEventTrigger implements IEventSubscriber {
  public final int eventKind;
  public final k2 handler;

  public BrazeEventTrigger(k2 handler, int i) {
      this.eventKind = i;
      this.handler = handler;
  }

  @Override
  public final void trigger(Object obj) {
    // Kinds 0 to 3 select je, we, af and g6, and any other value falls to eb, so an event of the
    // wrong type fails with ClassCastException.
    switch (this.eventKind) {
      case 0:
        k2.a(this.handler, (je) obj);
        return;
      case 1:
        k2.a(this.handler, (we) obj);
        return;
      case 2:
        k2.a(this.handler, (af) obj);
        return;
      case 3:
        k2.a(this.handler, (g6) obj);
        return;
      default:
        k2.a(this.handler, (eb) obj);
        return;
    }
  }
}
