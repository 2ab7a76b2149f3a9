// Stand-in for Curios 9's ICurio, not the real thing: what happens to a worn curio on death.
package top.theillusivec4.curios.api.type.capability;

public interface ICurio {
    enum DropRule {
        DEFAULT, ALWAYS_DROP, ALWAYS_KEEP, DESTROY
    }
}
