// Stand-in for Forge 1.10.2.
package net.minecraftforge.common.animation;

public interface ITimeValue
{
}
