// Stand-in for the Tuya music module's Complex: a complex number for the FFT.
package com.tuya.smart.rnplugin.tyrctmusicmanager;

public class Complex {
    public double real;
    public double image;

    public Complex() {
    }

    public Complex(double real) {
        this.real = real;
    }

    public Complex(double real, double image) {
        this.real = real;
        this.image = image;
    }

    /** Product with c. */
    public Complex cc(Complex c) {
        return new Complex(real * c.real - image * c.image, real * c.image + image * c.real);
    }

    public Complex sum(Complex c) {
        return new Complex(real + c.real, image + c.image);
    }

    public Complex cut(Complex c) {
        return new Complex(real - c.real, image - c.image);
    }

    /** The magnitude, truncated. */
    public int getIntValue() {
        return (int) Math.sqrt(real * real + image * image);
    }
}
