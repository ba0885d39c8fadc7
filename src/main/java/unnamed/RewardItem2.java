/*
 * Binder stub that serves a reward's type and amount to remote callers, with value equality on
 * both fields.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

public final class RewardItem2 extends BaseBinderStub {
    public final String type;
    public final int amount;

    public RewardItem2(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 replies with the type string and code 2 with the amount. Any other code returns
        // false, reporting it unhandled. Each handled reply writes the no-exception header before
        // its value.
        if (code != 1) {
            if (code == 2) {
                reply.writeNoException();
                reply.writeInt(amount);
                return true;
            }
            return false;
        }
        reply.writeNoException();
        reply.writeString(type);
        return true;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RewardItem2)) {
            return false;
        }
        RewardItem2 rewardItemParcel = (RewardItem2) obj;
        // amount is boxed for Objects.equal, which compares the boxed values, so equal ints match.
        return Objects.equal(type, rewardItemParcel.type) && Objects.equal(amount, rewardItemParcel.amount);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the two consistent.
        return Objects.hashCode(type, amount);
    }
}
