// Stand-in for Forge 1.10.2.
package net.minecraftforge.common.model.animation;

public interface IAnimationStateMachine
{
}
