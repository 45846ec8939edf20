/*
 * Supplies start, end and space measurements to OrientationHelperBase by reading fields and
 * methods of a CarouselLayoutManager. Every getter branches on axis: 0 takes one formula and any
 * other value takes the other.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

import c6.OrientationHelperBase;

public final class CarouselOrientationHelper extends OrientationHelperBase {
    public final int axis;
    public final CarouselLayoutManager layoutManager;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The base class receives 0 when axis is 1 and 1 for any other axis, together with the
        // constant 3.
        super(i == 1 ? 0 : 1, 3);
        this.axis = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public int getEndAfterPadding() {
        switch (this.axis) {
            case 0:
                return this.layoutManager.o;
            default:
                // Away from axis 0 the end is pulled in by G(), while axis 0 returns o unchanged.
                return this.layoutManager.o - this.layoutManager.G();
        }
    }

    @Override
    public int getStartAfterPadding() {
        switch (this.axis) {
            case 0:
                return this.layoutManager.H();
            default:
                return 0;
        }
    }

    @Override
    public int getEnd() {
        switch (this.axis) {
            case 0:
                return this.layoutManager.n - this.layoutManager.I();
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public int getStart() {
        switch (this.axis) {
            case 0:
                return 0;
            default:
                return this.layoutManager.J0() ? this.layoutManager.n : 0;
        }
    }

    @Override
    public int getTotalSpace() {
        switch (this.axis) {
            case 0:
                return 0;
            default:
                return this.layoutManager.J();
        }
    }
}
