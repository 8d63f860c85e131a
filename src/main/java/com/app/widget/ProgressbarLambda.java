/*
 * Binds a FakeProgressbar to one of four static FakeProgressbar methods and runs that method on
 * the bound bar each time Kotlin's Function0.invoke is called.
 */
package com.app.widget;

import com.dortalor.pdf.reader.widget.FakeProgressbar;

import kotlin.jvm.functions.Function0;

public final class ProgressbarLambda implements Function0 {
    /**
     * 0, 1 and 2 pick their own methods. Any other value, such as 3 or -1, runs animateFrom23To45.
     */
    public final int kind;
    public final FakeProgressbar progressbar;

    public ProgressbarLambda(FakeProgressbar fakeProgressbar, int i) {
        this.kind = i;
        this.progressbar = fakeProgressbar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FakeProgressbar.animateFrom45To61(this.progressbar);
            case 1:
                return FakeProgressbar.animateFrom61To89(this.progressbar);
            case 2:
                return FakeProgressbar.finishAtFull(this.progressbar);
            default:
                return FakeProgressbar.animateFrom23To45(this.progressbar);
        }
    }
}
